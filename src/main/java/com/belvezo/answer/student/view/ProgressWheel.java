/*
 * Draws a full faint ring with a 90-degree bar that turns at 360 degrees per second. The bar's
 * angle comes from the time elapsed since spinStart rather than from a fixed step per frame, so
 * the speed does not depend on the frame rate. Each onDraw schedules the next frame while spinning
 * is set and the view is shown. spin() resets the start time, so the bar restarts from 12 o'clock
 * and the redraw loop starts again.
 */
package com.belvezo.answer.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转的加载圈：浅色底圈上一段弧不停转动。放进布局即转动，spin()重新开始转动。
 */
public class ProgressWheel extends View {

    /**
     * 每秒转过的角度
     */
    private static final float DEGREES_PER_SECOND = 360;
    /**
     * Length of the moving bar in degrees, a quarter of the ring.
     */
    private static final float BAR_LENGTH = 90;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    /**
     * Stroke width in pixels, shared by the bar and the rim.
     */
    private int barWidth;
    private boolean spinning = true;
    /**
     * Measured on the uptime clock, which does not jump when the wall-clock time is changed.
     */
    private long spinStart = SystemClock.uptimeMillis();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp converted to pixels and truncated to an int, so at density 1.5 it is 6.
        barWidth = (int) (4 * context.getResources().getDisplayMetrics().density);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(0xFF21B66F);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0x22000000);
    }

    public void setBarColor(int barColor) {
        barPaint.setColor(barColor);
        invalidate();
    }

    /**
     * Takes pixels and applies them to both paints, so the bar keeps covering the rim exactly.
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStrokeWidth(barWidth);
        invalidate();
    }

    /**
     * 开始转动
     */
    public void spin() {
        spinning = true;
        spinStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset so the ring stays inside the padded area.
        float half = barWidth / 2f;
        // The largest square that fits inside the padding. The left and top values center it in
        // whatever space remains.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + half;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + half;
        circleBounds.set(left, top, left + size - barWidth, top + size - barWidth);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        // For example, 1250 ms after spinStart gives 1250 * 360 / 1000 = 450, and 450 % 360 = 90
        // degrees.
        float angle = (SystemClock.uptimeMillis() - spinStart) * DEGREES_PER_SECOND / 1000 % 360;
        // Subtracting 90 makes an angle of 0 point to 12 o'clock, since drawArc counts from 3
        // o'clock.
        canvas.drawArc(circleBounds, angle - 90, BAR_LENGTH, false, barPaint);
        // The frame loop stops while the view is not shown, and spin() invalidates to start it
        // again.
        if (spinning && isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
