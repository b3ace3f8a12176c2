/*
 * Shows a bitmap behind a centered square frame, lets a one-finger drag move it, and renders the
 * framed part into a new bitmap. fit sets out the frame and picture whenever the bitmap or the
 * view size changes. Scale and offsets are the only image state, and updateMatrix turns them into
 * the matrix used by both onDraw and clip, so what is drawn is exactly what is cut. Drags are
 * clamped so the picture keeps covering the frame.
 */
package com.belvezo.answer.student.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪框：中间是一个正方形的框，框外变暗。图片缩放到正好盖住框，手指拖动图片选择要裁剪的部分，
 * clip()取出框内的图片。
 */
public class ClipView extends View {

    /**
     * 框与控件边缘的距离（dp）
     */
    private static final int MARGIN_DP = 20;

    /**
     * Bitmap filtering smooths the image when it is scaled.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF clipRect = new RectF();
    private Bitmap bitmap;
    /**
     * View pixels per bitmap pixel. offsetX and offsetY give where the bitmap's top-left corner
     * sits in view coordinates.
     */
    private float scale;
    private float offsetX;
    private float offsetY;
    /**
     * The previous touch point, so each move applies only the change since the last event.
     */
    private float lastX;
    private float lastY;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent dark fill for everything outside the frame.
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // fit does nothing until the view has a size, and onSizeChanged calls it again once it
        // does. So it does not matter whether setBitmap comes before or after layout.
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /**
     * 框居中；图片按短边缩放到框的大小并居中
     */
    private void fit() {
        int w = getWidth();
        int h = getHeight();
        // Before layout both sizes are 0. Nothing is computed and clipRect stays empty, which
        // clip() reports as null.
        if (w == 0 || h == 0) {
            return;
        }
        float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
        // The frame side is the shorter view side minus 20dp on each edge, and at least 1px. At
        // 1080x1920 and density 3 that is 1080 - 120 = 960.
        float side = Math.max(1, Math.min(w, h) - 2 * margin);
        clipRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        if (bitmap != null) {
            // The larger ratio makes the bitmap's shorter side equal the frame side, so the
            // picture covers the frame. A 720x480 bitmap with a 960 side gets max(1.333, 2) = 2
            // and is shown at 1440x960.
            scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
            // Centers the scaled bitmap in the view and therefore on the frame. In the example,
            // offsetX = (1080 - 1440) / 2 = -180.
            offsetX = (w - bitmap.getWidth() * scale) / 2;
            offsetY = (h - bitmap.getHeight() * scale) / 2;
            updateMatrix();
        }
    }

    private void updateMatrix() {
        // Scaling first and translating after keeps the offsets in view pixels rather than bitmap
        // pixels.
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        int w = getWidth();
        int h = getHeight();
        // Four rectangles around the frame darken everything except the frame itself.
        canvas.drawRect(0, 0, w, clipRect.top, maskPaint);
        canvas.drawRect(0, clipRect.bottom, w, h, maskPaint);
        canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect.right, clipRect.top, w, clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // Without a bitmap the view handles touches like a plain View.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down is what lets the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // 图片始终盖住整个框
                float width = bitmap.getWidth() * scale;
                float height = bitmap.getHeight() * scale;
                // offsetX may not go past the frame's left edge or below the frame's right edge
                // minus the image width, so neither picture edge enters the frame. In the example
                // the frame runs from 60 to 1020, so offsetX stays between -420 and 60.
                offsetX = Math.min(clipRect.left, Math.max(clipRect.right - width, offsetX + event.getX() - lastX));
                offsetY = Math.min(clipRect.top, Math.max(clipRect.bottom - height, offsetY + event.getY() - lastY));
                lastX = event.getX();
                lastY = event.getY();
                updateMatrix();
                invalidate();
                return true;
            default:
                // Other actions, such as up, are consumed without any change.
                return true;
        }
    }

    /**
     * 框内的图片；还没有图片或控件还没有大小时返回null
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        // The side is truncated to an int. The result has the frame's size in view pixels, not the
        // source bitmap's resolution.
        int side = (int) clipRect.width();
        Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the frame's top-left corner moves that corner to the result's origin, so
        // drawing with the same matrix copies exactly the framed part.
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return result;
    }
}
