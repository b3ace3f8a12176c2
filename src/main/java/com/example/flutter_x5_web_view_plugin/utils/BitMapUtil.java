package com.example.flutter_x5_web_view_plugin.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

/** Saves a picture of a web page to the device's pictures. */
public class BitMapUtil {

    /** Fetches the picture at the url in the background, adds it to the pictures and says whether that worked. */
    public void saveImage(final String url, final Activity activity) {
        new Thread(() -> {
            String saved = null;
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            "img_" + System.currentTimeMillis(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean ok = saved != null;
            activity.runOnUiThread(() -> Toast.makeText(activity, ok ? "图片已保存" : "图片保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }
}
