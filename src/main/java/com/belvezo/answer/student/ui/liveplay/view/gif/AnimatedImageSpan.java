/*
 * Draws the current frame of an AnimatedGifDrawable inline in text and drives its animation
 * through a main-thread Handler. Each draw posts mNextFrame, which advances the drawable; the
 * drawable's listener then asks for a redraw, and that redraw posts the next step.
 */
package com.belvezo.answer.student.ui.liveplay.view.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.style.DynamicDrawableSpan;

/**
 * 文字里的动态表情：画AnimatedGifDrawable的当前帧，并按每帧的时长换到下一帧。
 * 只有一帧时不换帧。下一帧只在这一帧画出后才排上，消息或界面关掉、不再画时就停下，不再占着表情和控件。
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final AnimatedGifDrawable mDrawable;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a frame step is pending, so repeated draws schedule at most one step.
     */
    private boolean mFramePosted;
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            mFramePosted = false;
            mDrawable.nextFrame();
        }
    };

    public AnimatedImageSpan(AnimatedGifDrawable drawable) {
        super(ALIGN_BOTTOM);
        mDrawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        // Returning the current frame on every call means getSize and draw always use the frame
        // that mNextFrame last selected.
        return mDrawable.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        int width = d.getBounds().width();
        int height = d.getBounds().height();
        if (fm != null) {
            // The negative ascent reserves the frame's full height above the baseline, so the line
            // grows to fit the image.
            fm.ascent = -height;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Lines the frame's bottom up with the bottom of the line.
        canvas.translate(x, bottom - d.getBounds().bottom);
        d.draw(canvas);
        canvas.restore();
        if (mDrawable.getNumberOfFrames() > 1 && !mFramePosted) {
            mFramePosted = true;
            mHandler.postDelayed(mNextFrame, mDrawable.getFrameDuration());
        }
    }
}
