package com.belvezo.answer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures read smaller than they are stored.
 */
public class BitmapUtils {

    /** The picture at the path, scaled down by a power of two until it fits the size. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
