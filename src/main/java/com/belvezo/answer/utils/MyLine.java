/*
 * The start stays fixed at the touch-down point and move replaces the end point. draw strokes the
 * segment between them, with round caps, at the given width.
 */
package com.belvezo.answer.utils;

import android.graphics.Canvas;

/** A straight line from where the touch went down to where it is. */
public class MyLine extends Action {
    private final float startX;
    private final float startY;
    private float stopX;
    private float stopY;
    private final int size;

    public MyLine(float x, float y, int size, int color) {
        super(color);
        // Both ends start at the same point, so drawing before any move still has a defined
        // segment.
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
        g.drawLine(startX, startY, stopX, stopY, Shapes.stroke(color, size));
    }
}
