package com.bellatia.photoresize.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MethodHelper {
    /**
     * Writes the bitmap as a JPEG at the given quality to one file in the app's cache, replacing
     * the previous output. Returns its path, or null when the file can't be written. Two runs write
     * one after the other, so the file never mixes two outputs.
     */
    public static synchronized String savePhotoResizeCompress(Activity activity, Bitmap bitmap, int quality) {
        File file = new File(activity.getCacheDir(), "photo_resize_compress.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out))
                return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
