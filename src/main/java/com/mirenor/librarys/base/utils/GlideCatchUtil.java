/*
 * Measures, formats and clears Glide's photo cache folder on the disk; every instance works on the
 * application context.
 */
package com.mirenor.librarys.base.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/** Glide's picture cache on the disk. */
public class GlideCatchUtil {
    private final Context context;

    private GlideCatchUtil(Context context) {
        // Keeps the application context, so an instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static GlideCatchUtil getInstance(Context context) {
        // Returns a new instance on every call; instances share no state.
        return new GlideCatchUtil(context);
    }

    private File cacheDir() {
        return Glide.getPhotoCacheDir(context);
    }

    /** Bytes the cache takes. */
    public long getCacheSize() {
        return size(cacheDir());
    }

    /**
     * Adds up file lengths recursively. listFiles is null for a plain file, so that file's own
     * length is used.
     */
    private static long size(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        File[] children = f.listFiles();
        if (children == null) {
            return f.length();
        }
        long total = 0;
        for (File c : children) {
            total += size(c);
        }
        return total;
    }

    public String formatFileSize(long size) {
        // 1024-based units with two decimals. 1536 gives "1.50KB" and 500 gives "500B"; Locale.US
        // keeps "." as the decimal separator.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }

    /** Empties the disk cache; called on the main thread (as Flutter's clearCache is), it empties it in the background. */
    public boolean clearCacheDiskSelf() {
        try {
            // Glide's clearDiskCache must not run on the main thread, so from there it runs on a
            // new thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> Glide.get(context).clearDiskCache()).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
            // From the main thread, true means the clear was started, not that it finished.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
