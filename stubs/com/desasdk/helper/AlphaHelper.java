// Stand-in for DesaSDK's AlphaHelper: dims a disabled view.
package com.desasdk.helper;

import android.view.View;

public class AlphaHelper {
    public static void setAlpha(View view) {
        view.setAlpha(view.isEnabled() ? 1f : 0.4f);
    }
}
