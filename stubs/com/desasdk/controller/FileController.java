// Stand-in for DesaSDK's FileController: the saved folder path in SharedPreferences.
package com.desasdk.controller;

import android.content.Context;

public class FileController {
    private static final String KEY_SAVED_LOCATION = "saved_location";

    public static void setSavedLocation(Context context, String path) {
        DataController.prefs(context).edit().putString(KEY_SAVED_LOCATION, path).apply();
    }

    public static void updateSavedLocation(Context context, String path) {
        String current = getSavedLocation(context);
        if (current == null || current.isEmpty()) {
            setSavedLocation(context, path);
        }
    }

    public static String getSavedLocation(Context context) {
        return DataController.prefs(context).getString(KEY_SAVED_LOCATION, null);
    }
}
