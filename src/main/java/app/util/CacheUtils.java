package app.util;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders (internal and external).
 */
public class CacheUtils {

    /**
     * Their size in the form DateUtils.formatSize gives, "0.00M" when empty.
     */
    public static String getSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        // getExternalCacheDir() may be null without shared storage; sizeOf counts that as 0.
        size += sizeOf(context.getExternalCacheDir());
        return DateUtils.formatSize(size);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public static void clear(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() is null for an unreadable folder, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clearDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child goes with everything under it, while dir itself is kept.
                DateUtils.deleteFile(child);
            }
        }
    }
}
