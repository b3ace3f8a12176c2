/*
 * Each move appends a straight segment to the new point, so the stroke follows the finger.
 */
package com.belvezo.answer.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** A free-hand line through every point the touch moved to. */
public class MyPath extends Action {
    private final Path path = new Path();
    private final int size;

    public MyPath(float x, float y, int size, int color) {
        super(color);
        this.size = size;
        path.moveTo(x, y);
        // The zero-length segment gives the path content right after touch-down, before any move.
        path.lineTo(x, y);
    }

    @Override
    public void move(float mx, float my) {
        path.lineTo(mx, my);
    }

    @Override
    public void draw(Canvas g) {
        g.drawPath(path, Shapes.stroke(color, size));
    }
}
