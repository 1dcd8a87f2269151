// Stand-in for DesaSDK's ColorHelper: tints an ImageView with a colour or the app's main colour.
package com.desasdk.helper;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.desasdk.controller.AppController;

public class ColorHelper {
    public static void setTintColor(ImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setTintColor(Activity activity, ImageView imageView) {
        setTintColor(imageView, AppController.getAppMainColor(activity));
    }
}
