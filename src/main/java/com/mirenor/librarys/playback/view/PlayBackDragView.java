/*
 * Follows the finger by changing its own translation while enabled; when disabled, touches get
 * FrameLayout's normal handling. Movement starts once the finger has gone more than SLOP pixels on
 * either axis from where it went down. From then on, each move shifts the view by the change since
 * the previous event.
 */
package com.mirenor.librarys.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds the replay's video or document. While enabled (the small floating one) it can be dragged
 * within its parent; a tap without a drag is a click.
 */
public class PlayBackDragView extends FrameLayout {
    /**
     * The threshold is in raw pixels and is not scaled by screen density.
     */
    private static final int SLOP = 10;
    private float downX, downY;
    private boolean dragging;

    public PlayBackDragView(Context context) {
        super(context);
    }

    public PlayBackDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (dragging || Math.abs(dx) > SLOP || Math.abs(dy) > SLOP) {
                    dragging = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // Resetting the anchor makes each step add only the new movement, so the
                    // translation does not count earlier movement twice.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Consuming the up after a drag keeps super from treating it as a click;
                    // without a drag, super handles the up and may fire a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
