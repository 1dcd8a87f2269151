// Stand-in for DesaSDK's DataController: int values in one SharedPreferences file.
package com.desasdk.controller;

import android.content.Context;
import android.content.SharedPreferences;

public class DataController {
    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("desasdk", Context.MODE_PRIVATE);
    }

    public static void setData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getData(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }
}
