/*
 * An ImageView that, once enable() is called, supports pinch zoom between 1x and 4x, a double tap
 * that toggles 2x at the tap point, and dragging while zoomed. Gestures change only zoomMatrix and
 * scale. applyZoom then rebuilds drawMatrix as the fit-center base mapping, clamps the zoom so the
 * image leaves no gaps, and installs the result with the MATRIX scale type. Back at 1x the saved
 * scale type is restored, so the unzoomed look comes from the view's own setting.
 */
package com.belvezo.answer.student.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：enable()后双指缩放、双击放大/还原、放大后拖动；单击仍交给点击监听。
 * 未放大时按设置的ScaleType显示。
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Until enable() runs, the detectors are null and touches go to ImageView unchanged.
     */
    private boolean zoomEnabled;
    /**
     * The current zoom factor, kept between 1 and 4 by the pinch clamp, the double-tap values and
     * applyZoom's reset.
     */
    private float scale = 1f;
    /**
     * Holds the user's zoom and pan, applied after the base fit. drawMatrix is the combined matrix
     * handed to the ImageView.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Saved when zoom first goes above 1 so it can be put back later. It is null while the view is
     * not zoomed.
     */
    private ScaleType baseScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开启缩放
     */
    public void enable() {
        zoomEnabled = true;
        // Being clickable lets single taps forwarded through performClick reach the click
        // listener.
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at scale 3 a pinch factor of 1.5 gives min(4, 4.5) = 4, so the
                // matrix is scaled by 4/3 around the fingers' focus point.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoomMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                scale = target;
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout has passed, so a double tap never
                // also triggers a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap starts from an identity matrix. Zoomed out, it goes to 2x around
                // the tap point. Zoomed in, it returns to 1x, and applyZoom restores the base
                // scale type.
                zoomMatrix.reset();
                if (scale > 1f) {
                    scale = 1f;
                } else {
                    scale = DOUBLE_TAP_SCALE;
                    zoomMatrix.postScale(scale, scale, e.getX(), e.getY());
                }
                applyZoom();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    // At 1x nothing is dragged, and the gesture is left unconsumed.
                    return false;
                }
                // Scroll distances are the previous finger position minus the current one, so
                // negating them moves the image along with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, their return values are ignored, and the event is always
        // consumed.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // 放大后拖动图片，不让外层（如ViewPager）抢走手势
        if (getParent() != null) {
            // While zoomed, or while more than one finger is down, the parent is asked not to
            // intercept. At 1x with one finger, the parent may take the gesture, such as a
            // horizontal swipe.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private void applyZoom() {
        Drawable drawable = getDrawable();
        // Drops back to the unzoomed state when the zoom is at most 1x, or when there is no
        // drawable or view size with positive dimensions, since the fit mapping needs positive
        // sizes.
        if (scale <= 1f || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            scale = 1f;
            zoomMatrix.reset();
            if (baseScaleType != null) {
                setScaleType(baseScaleType);
                baseScaleType = null;
            }
            return;
        }
        // Saved only on the first zoomed pass, so later passes do not overwrite the original with
        // MATRIX.
        if (baseScaleType == null) {
            baseScaleType = getScaleType();
        }
        RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
        RectF imageRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The base mapping fits the whole image centered in the view, the same placement as
        // FIT_CENTER, and the zoom is layered on top of it.
        drawMatrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        // The clamp adjusts zoomMatrix itself before the two are combined, so the correction
        // carries over into later gestures.
        keepInside(imageRect);
        // postConcat applies the zoom after the base fit, in view coordinates, which matches the
        // focus and tap points the gestures use.
        drawMatrix.postConcat(zoomMatrix);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(drawMatrix);
    }

    /**
     * 拖动不超出图片边缘
     */
    private void keepInside(RectF imageRect) {
        // Maps the image through the combined matrix to find where it would currently land in the
        // view.
        Matrix m = new Matrix(drawMatrix);
        m.postConcat(zoomMatrix);
        RectF r = new RectF(imageRect);
        m.mapRect(r);
        float dx = 0;
        float dy = 0;
        // An image narrower than the view is centered. A wider one is shifted so no gap opens at
        // its left or right edge. For example, in a 1000-wide view, a 2000-wide image with its
        // left edge at 100 gets dx = -100.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2 - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        // The same rule applies vertically: an image shorter than the view is centered, and a
        // taller one is shifted so no gap opens at its top or bottom.
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2 - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }
}
