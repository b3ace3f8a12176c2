/*
 * The constructor fixes the centre at the touch-down point and move replaces the edge point. On
 * each call, draw fills a circle whose radius is worked out from both points.
 */
package com.belvezo.answer.utils;

import android.graphics.Canvas;

/** A filled circle round where the touch went down, through where it is. */
public class MyFillCircle extends Action {
    private final float startX;
    private final float startY;
    private float stopX;
    private float stopY;

    public MyFillCircle(float x, float y, int size, int color) {
        super(color);
        // Start and stop begin equal, so a draw before any move gives radius zero.
        startX = stopX = x;
        startY = stopY = y;
    }

    @Override
    public void move(float mx, float my) {
        stopX = mx;
        stopY = my;
    }

    private float radius() {
        return (float) Math.hypot(stopX - startX, stopY - startY);
    }

    @Override
    public void draw(Canvas g) {
        g.drawCircle(startX, startY, radius(), Shapes.fill(color));
    }
}
