/*
 * Glide transformation that cuts the largest centred square from a bitmap and paints it as a
 * circle onto a pooled bitmap. The ID bytes, equals and hashCode make Glide treat every instance
 * as the same transformation for caching.
 */
package com.mirenor.librarys.base.integration.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops a picture to a circle (for avatars). */
public class GlideCircleTransform extends BitmapTransformation {
    private static final byte[] ID = "com.mirenor.librarys.base.GlideCircleTransform".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The diameter is the shorter side: a 400x300 source gives size 300, cropped from x
        // (400-300)/2 = 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        // outWidth and outHeight are not used; the result is always size by size.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size), BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Centre and radius are both half the side, so the circle touches all four edges of the
        // square.
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeding the same ID for every instance keeps disk cache keys stable and in line with
        // equals and hashCode.
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }
}
