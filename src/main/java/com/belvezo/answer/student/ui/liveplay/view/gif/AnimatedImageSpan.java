package com.belvezo.answer.student.ui.liveplay.view.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.style.DynamicDrawableSpan;

/**
 * 文字里的动态表情：画AnimatedGifDrawable的当前帧，并按每帧的时长换到下一帧。
 * 只有一帧时不换帧。
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final AnimatedGifDrawable mDrawable;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AnimatedImageSpan(AnimatedGifDrawable drawable) {
        super(ALIGN_BOTTOM);
        mDrawable = drawable;
        if (drawable.getNumberOfFrames() > 1) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDrawable.nextFrame();
                    mHandler.postDelayed(this, mDrawable.getFrameDuration());
                }
            }, drawable.getFrameDuration());
        }
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        int width = d.getBounds().width();
        int height = d.getBounds().height();
        if (fm != null) {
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
        canvas.translate(x, bottom - d.getBounds().bottom);
        d.draw(canvas);
        canvas.restore();
    }
}
