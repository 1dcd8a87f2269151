// Stand-in for DesaSDK's ScreenUtils: the screen width in pixels.
package com.desasdk.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
