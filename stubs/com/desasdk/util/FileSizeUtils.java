// Stand-in for DesaSDK's FileSizeUtils: a file's length as "123 B" / "12.3 KB" / "1.2 MB" (1024 based).
package com.desasdk.util;

import java.io.File;
import java.util.Locale;

public class FileSizeUtils {
    public static String getFileSizeString(File file) {
        long bytes = file.length();
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
