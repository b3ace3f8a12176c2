/*
 * Takes every touch on the picture and reports a single tap when the gesture used one finger and
 * stayed within the touch slop. While two or more fingers are down it asks the holding pager to
 * stop swiping, and it lifts that lock when the gesture ends.
 */
package com.belvezo.answer.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A picture that can be tapped (ImageListener); while the user works on it, the pager holding it is
 * told not to swipe (SwipeLock).
 */
public class MatrixImageView extends ImageView {

    /** The pager that holds the picture. */
    public interface SwipeLock {
        void lockSwipe();

        void unlockSwipe();
    }

    /** Taps on the picture. */
    public interface ImageListener {
        void onSingleTap();
    }

    private SwipeLock swipeLock;
    private ImageListener imageListener;
    /**
     * This stays true from the down event until the gesture moves too far or gains a second
     * finger.
     */
    private boolean tapCandidate;
    private float downX;
    private float downY;

    public MatrixImageView(Context context) {
        super(context);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLock(SwipeLock swipeLock) {
        this.swipeLock = swipeLock;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each gesture starts as a tap candidate, and movement is measured from where it went
        // down.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tapCandidate = true;
            downX = event.getX();
            downY = event.getY();
        } else if (event.getPointerCount() > 1 || Math.hypot(event.getX() - downX, event.getY() - downY)
                > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // For example, with a slop of 24 px, a move of 10 px right and 10 px down (about 14
            // px) keeps the tap, while 20 px each way (about 28 px) cancels it.
            tapCandidate = false;
        }
        // The lock is applied on every multi-finger event, so a two-finger gesture never pages.
        if (event.getPointerCount() > 1 && swipeLock != null) {
            swipeLock.lockSwipe();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The lock is lifted on every finger lift, so it never outlasts the gesture.
            if (swipeLock != null) {
                swipeLock.unlockSwipe();
            }
            if (imageListener != null && tapCandidate) {
                imageListener.onSingleTap();
            }
        }
        // Returning true claims the whole gesture, so later events keep coming to this view.
        return true;
    }
}
