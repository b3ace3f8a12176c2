/*
 * Draws a circular progress ring on top of a TextView's normal content. setProgress clamps the
 * value to 0–100, and every setter redraws through invalidate. onDraw lets the TextView draw its
 * background and text first. It then strokes an arc clockwise from the top, inset by half the line
 * width so the ring stays inside the view.
 */
package com.belvezo.answer.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆形进度按钮：背景图（播放/暂停）之上沿边缘画一圈进度，进度0～100。
 */
public class CircleTextProgressbar extends TextView {

    /**
     * 进度类型
     */
    public enum ProgressType {
        /**
         * 顺数：进度从顶部开始顺时针增长
         */
        COUNT
    }

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * In px; kept beside the paint's stroke width so onDraw can inset the arc by half of it.
     */
    private int progressLineWidth = 4;
    private int progress = 0;
    private ProgressType progressType = ProgressType.COUNT;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressLineWidth);
        progressPaint.setColor(0xFF21B66F);
    }

    /**
     * 设置进度，0～100
     */
    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        progressPaint.setStrokeWidth(progressLineWidth);
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0) {
            return;
        }
        float half = progressLineWidth / 2f;
        int size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        // Example: a 100×80 view with width 4 gives size 80, left 10 + 2 = 12, top 0 + 2 = 2 and
        // rect (12, 2, 88, 78), a 76 px square centred in the view whose stroke edge meets its
        // bounds.
        arcRect.set(left, top, left + size - progressLineWidth, top + size - progressLineWidth);
        if (progressType == ProgressType.COUNT) {
            // -90 degrees is the top; progress 25 sweeps 360 × 25 / 100 = 90 degrees, reaching the
            // right side.
            canvas.drawArc(arcRect, -90, 360f * progress / 100, false, progressPaint);
        }
    }
}
