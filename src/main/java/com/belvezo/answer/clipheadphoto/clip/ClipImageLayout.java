/*
 * Shows a picture that fills the layout, cropped to its centre, and clip cuts the centred square
 * from the full bitmap.
 */
package com.belvezo.answer.clipheadphoto.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the picture to clip a head photo from; clip() gives the centred square of it.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView image;
    private Bitmap bitmap;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        image.setImageBitmap(bitmap);
    }

    public Bitmap clip() {
        if (bitmap == null) {
            // With no bitmap set there is nothing to clip, so clip returns null.
            return null;
        }
        // The square comes from the bitmap itself, not from the scaled view, and its side is the
        // shorter edge: a 1200×800 bitmap gives size 800 with offsets 200 and 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
}
