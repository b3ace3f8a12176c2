package com.belvezo.answer.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * File helpers.
 */
public class FileUtils {

    public static File getFile(String path) {
        return new File(path);
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readStream(InputStream in) throws java.io.IOException {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** The picture made smaller (at most 1024 px on its longer side, JPEG) in a file beside it; the file itself if it cannot be read. */
    public static File compressBmpToSmallFile(String path) {
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 1024);
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File small = new File(path + ".small.jpg");
        try (OutputStream out = new FileOutputStream(small)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            return small;
        } catch (java.io.IOException e) {
            return new File(path);
        }
    }

    public boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /** Downloads the address into the folder, under the address's last part; null if that fails. */
    public File write2SDFromInput(String dir, String url) {
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
