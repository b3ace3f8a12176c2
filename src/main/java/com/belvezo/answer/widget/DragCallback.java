package com.belvezo.answer.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Drags SwipeView's front view sideways, no further left than the back view is wide, and lets it
 * settle open or closed when released.
 */
class DragCallback extends ViewDragHelper.Callback {
    private final SwipeView view;

    DragCallback(SwipeView view) {
        this.view = view;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == view.frontView;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return view.backWidth;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return Math.max(-view.backWidth, Math.min(0, left));
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        view.backView.offsetLeftAndRight(dx);
        view.invalidate();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (xvel < 0 || (xvel == 0 && view.frontView.getLeft() < -view.backWidth / 2)) {
            view.open();
        } else {
            view.close();
        }
    }
}
