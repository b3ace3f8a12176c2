package com.belvezo.answer.utils;

import android.graphics.Canvas;

/** A filled rectangle spanned by where the touch went down and where it is. */
public class MyFillRect extends Action {
    private final float startX;
    private final float startY;
    private float stopX;
    private float stopY;

    public MyFillRect(float x, float y, int size, int color) {
        super(color);
        startX = stopX = x;
        startY = stopY = y;
    }

    @Override
    public void move(float mx, float my) {
        stopX = mx;
        stopY = my;
    }

    @Override
    public void draw(Canvas g) {
        g.drawRect(Math.min(startX, stopX), Math.min(startY, stopY), Math.max(startX, stopX), Math.max(startY, stopY), Shapes.fill(color));
    }
}
