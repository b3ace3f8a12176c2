/*
 * Builds a new anti-aliased Paint on each call: stroke for the outlined shapes, fill for the
 * filled ones.
 */
package com.belvezo.answer.utils;

import android.graphics.Paint;

/** Paints of the drawing board's shapes. */
final class Shapes {
    private Shapes() {
    }

    static Paint stroke(int color, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        // Round caps and joins round off line ends and path corners.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    static Paint fill(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}
