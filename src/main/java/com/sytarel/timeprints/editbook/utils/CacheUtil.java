package com.sytarel.timeprints.editbook.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.sytarel.timeprints.MyApp;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directory (image caches and temporary files).
 */
public class CacheUtil {

    public interface hasClearedCache {
        void onComplete();
    }

    /** Total size of the files under dir, e.g. "0B", "512.00KB", "3.25MB". */
    public static String getCacheSize(File dir) {
        return formatSize(sizeOf(dir));
    }

    /**
     * Empties the cache directory, then calls back on the calling thread. Blocking: run it off
     * the main thread.
     */
    public static void clearCache(hasClearedCache callback) {
        Context context = MyApp.getContext();
        boolean glideCleared = false;
        try {
            // Glide's disk cache is cleared through Glide so its journal stays consistent.
            Glide.get(context).clearDiskCache();
            glideCleared = true;
        } catch (RuntimeException e) {
            // Not on a background thread, or Glide unavailable: the files are deleted below.
        }
        File cacheDir = context.getCacheDir();
        File[] files = cacheDir == null ? null : cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!glideCleared || !DiskCache.Factory.DEFAULT_DISK_CACHE_DIR.equals(file.getName())) {
                    delete(file);
                }
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
