// Stand-in for DesaSDK's AppController: the stored main colour and the ads-on-unless-purchased check.
package com.desasdk.controller;

import android.content.Context;

public class AppController {
    private static final String KEY_MAIN_COLOR = "app_main_color";
    private static final String KEY_PURCHASED = "purchased";

    public static int getAppMainColor(Context context) {
        return DataController.prefs(context).getInt(KEY_MAIN_COLOR, 0xFF1E88E5);
    }

    public static void setAppMainColor(Context context, int color) {
        DataController.prefs(context).edit().putInt(KEY_MAIN_COLOR, color).apply();
    }

    public static boolean enableShowAds(Context context) {
        // Nothing in this stand-in sells anything, so the flag stays unset and ads stay on.
        return !DataController.prefs(context).getBoolean(KEY_PURCHASED, false);
    }
}
