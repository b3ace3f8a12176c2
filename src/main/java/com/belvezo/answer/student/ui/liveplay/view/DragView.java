/*
 * Tracks one touch gesture across onInterceptTouchEvent and onTouchEvent and moves the view by
 * changing its translation. At ACTION_DOWN, startDrag records the raw finger position and the
 * current translation. Once movement passes the system touch slop, the press is cancelled, and
 * each move sets the translation to the start value plus the finger's raw offset, clamped to the
 * parent. Gestures that stay below the slop go through normal FrameLayout click handling.
 */
package com.belvezo.answer.student.ui.liveplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的小窗：手指拖动时跟着移动（不超出父布局），轻点时照常触发点击。
 * setEnabled(false) 后不能拖动，并回到原来的位置（全屏时使用）。
 */
public class DragView extends FrameLayout {

    /**
     * Pixel distance the finger must travel before a gesture counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable lets super.onTouchEvent track taps and call the click listener.
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子控件（如视频）上的拖动也交给本控件处理
        if (isEnabled() && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(ev);
        } else if (isEnabled() && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true past the slop takes the gesture from the child; later events arrive
            // in onTouchEvent, where dragging starts.
            return overSlop(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                // super still receives DOWN so that a tap can become a click; returning true keeps
                // the rest of the gesture coming here.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && overSlop(event)) {
                    dragging = true;
                    // 开始拖动后不再算作点击
                    cancelPress(event);
                }
                if (dragging) {
                    // Raw coordinates are used because translation moves the view under the
                    // finger, which would shift view-relative coordinates.
                    moveTo(startTranslationX + event.getRawX() - downX,
                            startTranslationY + event.getRawY() - downY);
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                // Swallowing the event that ends a drag keeps it from turning into a click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                return super.onTouchEvent(event);
        }
    }

    private void startDrag(MotionEvent event) {
        downX = event.getRawX();
        downY = event.getRawY();
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean overSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
    }

    private void cancelPress(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * 移动到给定的偏移，限制在父布局之内
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            float minX = -getLeft();
            float maxX = parent.getWidth() - getRight();
            float minY = -getTop();
            float maxY = parent.getHeight() - getBottom();
            // Example: left 600 and right 900 in a parent 1080 wide give a range of -600 to 180.
            // If the view is wider than its parent, max falls below min and the range collapses to
            // min.
            translationX = Math.max(minX, Math.min(translationX, Math.max(minX, maxX)));
            translationY = Math.max(minY, Math.min(translationY, Math.max(minY, maxY)));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Also ends any drag in progress, so a later move cannot resume it.
            dragging = false;
            setTranslationX(0);
            setTranslationY(0);
        }
    }
}
