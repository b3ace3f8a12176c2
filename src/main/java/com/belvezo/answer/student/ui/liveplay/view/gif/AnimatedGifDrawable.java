/*
 * Decodes a GIF with Movie and samples it every 100 ms into ARGB bitmaps, each added as a frame of
 * this AnimationDrawable. mCurrentIndex is the only playback state: nextFrame advances it and
 * notifies the listener, and AnimatedImageSpan reads the frame and its duration through
 * getDrawable and getFrameDuration.
 */
package com.belvezo.answer.student.ui.liveplay.view.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * 动态表情：把GIF拆成一帧帧图片。自己记着当前帧，nextFrame()换到下一帧并通知UpdateListener重绘，
 * 由AnimatedImageSpan按每帧的时长来推动。表情按GIF原尺寸的两倍显示（和PNG表情一致）。
 */
public class AnimatedGifDrawable extends AnimationDrawable {

    /**
     * GIF拆帧的间隔（毫秒）
     */
    private static final int FRAME_DURATION = 100;

    private UpdateListener mListener;
    private int mCurrentIndex = 0;

    /**
     * @throws IllegalArgumentException 流里不是能解码的GIF
     */
    public AnimatedGifDrawable(InputStream is, UpdateListener listener) {
        mListener = listener;
        Movie movie = Movie.decodeStream(is);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            throw new IllegalArgumentException("GIF解码失败");
        }
        int width = movie.width() * 2;
        int height = movie.height() * 2;
        // 只有一帧的GIF时长为0，也取一帧
        int duration = Math.max(movie.duration(), 1);
        // Example: a 350 ms GIF is sampled at 0, 100, 200 and 300 ms, giving four frames of 100 ms
        // each.
        for (int time = 0; time < duration; time += FRAME_DURATION) {
            // Bitmaps are drawn at the GIF's own size; the doubled bounds scale them when the
            // frame is drawn.
            Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(time);
            movie.draw(new Canvas(bitmap), 0, 0);
            BitmapDrawable frame = new BitmapDrawable(null, bitmap);
            frame.setBounds(0, 0, width, height);
            addFrame(frame, FRAME_DURATION);
        }
        setBounds(0, 0, width, height);
    }

    /**
     * 当前帧的显示时长（毫秒）
     */
    public int getFrameDuration() {
        return getDuration(mCurrentIndex);
    }

    /**
     * 当前帧
     */
    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    /**
     * 换到下一帧，最后一帧之后回到第一帧
     */
    public void nextFrame() {
        // The modulo wraps the index back to 0; with one frame it stays at 0.
        mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
        if (mListener != null) {
            mListener.update();
        }
    }

    public interface UpdateListener {
        /**
         * 换帧了，显示表情的控件需要重绘
         */
        void update();
    }
}
