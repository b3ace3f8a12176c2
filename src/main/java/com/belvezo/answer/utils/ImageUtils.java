package com.belvezo.answer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of screens, saved as files.
 */
public class ImageUtils {

    /** Saves the picture as "name.png" in the app's folder (kuaiDa/temp) and returns the file. */
    public static File saveBitmap(String name, Bitmap bitmap) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "kuaiDa/temp");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The page as it is shown. */
    public static Bitmap captureWebView(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()), Math.max(1, webView.getHeight()),
                Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
