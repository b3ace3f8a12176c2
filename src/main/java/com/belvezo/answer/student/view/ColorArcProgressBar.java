/*
 * Draws a fixed 270-degree background arc and, over it, a second arc whose sweep is the current
 * value's share of the maximum. Both setters store a value and invalidate, and onDraw works out
 * the arc bounds from the view size on every draw. Call setMaxValues before setCurrentValues,
 * because the current value is clamped against whatever maximum is in force when it is set.
 */
package com.belvezo.answer.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度条：270度的灰色底弧上画当前值占最大值的彩色弧（等待抢答的倒计时）。
 */
public class ColorArcProgressBar extends View {

    /**
     * Starting at 135 degrees (clockwise from 3 o'clock) and sweeping 270 leaves a quarter-circle
     * gap centered on 6 o'clock.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float arcWidth;
    private float maxValues = 100;
    private float currentValues = 0;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 10dp stroke converted to pixels, so at density 3 it is 30px.
        arcWidth = 10 * context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(arcWidth);
        bgPaint.setColor(0xFFE8E8E8);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(arcWidth);
        progressPaint.setColor(0xFF21B66F);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(float currentValues) {
        // Clamps to the range 0 to maxValues, so with a maximum of 100, 130 is stored as 100 and
        // -5 as 0. Lowering the maximum later does not clamp the stored value again.
        this.currentValues = Math.max(0, Math.min(maxValues, currentValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the path, so insetting by half of it on each side keeps the
        // outer edge and round caps inside the view.
        float half = arcWidth / 2;
        // The shorter side keeps the arc circular, and the offsets center it along the longer
        // side.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        arcRect.set(left, top, left + size - arcWidth, top + size - arcWidth);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // Skips the colored arc when the maximum is not positive, which also avoids dividing by
        // it, or when nothing has been reached yet. For example, 25 of 100 sweeps 67.5 degrees.
        if (maxValues > 0 && currentValues > 0) {
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * currentValues / maxValues, false, progressPaint);
        }
    }
}
