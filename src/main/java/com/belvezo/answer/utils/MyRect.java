/*
 * The touch-down corner stays fixed and each move call replaces the opposite corner.
 */
package com.belvezo.answer.utils;

import android.graphics.Canvas;

/** A rectangle outline spanned by where the touch went down and where it is. */
public class MyRect extends Action {
    private final float startX;
    private final float startY;
    private float stopX;
    private float stopY;
    private final int size;

    public MyRect(float x, float y, int size, int color) {
        super(color);
        startX = stopX = x;
        startY = stopY = y;
        this.size = size;
    }

    @Override
    public void move(float mx, float my) {
        stopX = mx;
        stopY = my;
    }

    @Override
    public void draw(Canvas g) {
        // min and max put the corners in order, so a drag from (50, 50) to (10, 20) still gives
        // left 10, top 20, right 50, bottom 50.
        g.drawRect(Math.min(startX, stopX), Math.min(startY, stopY), Math.max(startX, stopX), Math.max(startY, stopY), Shapes.stroke(color, size));
    }
}
