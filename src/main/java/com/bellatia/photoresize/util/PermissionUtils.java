package com.bellatia.photoresize.util;

import android.Manifest;
import android.os.Build;

public class PermissionUtils {
    /**
     * The storage permissions to ask for on the running API level.
     */
    public static String[] getListPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
