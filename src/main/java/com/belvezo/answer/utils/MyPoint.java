/*
 * Draws a fixed dot at the touch-down point; move does nothing, so the dot stays put.
 */
package com.belvezo.answer.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A dot where the touch went down. */
public class MyPoint extends Action {
    private final float x;
    private final float y;

    public MyPoint(float x, float y, int color) {
        super(color);
        this.x = x;
        this.y = y;
    }

    @Override
    public void move(float mx, float my) {
    }

    @Override
    public void draw(Canvas g) {
        // A default Paint draws a one-pixel point without anti-aliasing.
        Paint paint = new Paint();
        paint.setColor(color);
        g.drawPoint(x, y, paint);
    }
}
