// Stand-in for DesaSDK's ColorUtils: a colour resource as an int.
package com.desasdk.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
