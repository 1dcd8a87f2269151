package com.bellatia.photoresize.util;

import android.content.Context;

import java.io.File;

public class CacheUtils {
    /**
     * Where the crop screen writes its output, in the app's cache.
     */
    public static String getPathPhotoCrop(Context context) {
        return new File(context.getCacheDir(), "photo_crop.jpg").getPath();
    }
}
