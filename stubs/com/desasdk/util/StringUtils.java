// Stand-in for DesaSDK's StringUtils: the explanation shown before asking for storage access.
package com.desasdk.util;

import android.content.Context;

public class StringUtils {
    public static String getPermissionInfoStorage(Context context) {
        return "This app needs access to your storage to open your photos and to save the edited ones.";
    }
}
