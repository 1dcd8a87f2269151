// Stand-in for DesaSDK's AndroidUtils: API level checks.
package com.desasdk.util;

import android.os.Build;

public class AndroidUtils {
    public static boolean isAndroid30() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
