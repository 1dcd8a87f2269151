// Stand-in for DesaSDK's PinchImageView: a plain ImageView (no pinch-zoom).
package com.desasdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PinchImageView extends ImageView {
    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
