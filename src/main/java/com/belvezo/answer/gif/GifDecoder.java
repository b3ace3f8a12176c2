/*
 * Renders a GIF into a list of bitmaps sampled every 100 ms of its running time. read must be
 * called before the frame getters, and each read replaces the earlier frames.
 */
package com.belvezo.answer.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a GIF into frames, one every FRAME_MS of its running time (android.graphics.Movie draws them).
 */
public class GifDecoder {
    private static final int FRAME_MS = 100;
    private final List<Bitmap> frames = new ArrayList<Bitmap>();

    public void read(InputStream is) {
        frames.clear();
        Movie movie = Movie.decodeStream(is);
        // An undecodable stream or an empty size leaves no frames, so getFrameCount returns 0.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        // A duration of 0 becomes 1, so one frame at time 0 is still drawn; a 350 ms GIF gives
        // frames at 0, 100, 200 and 300.
        int duration = Math.max(movie.duration(), 1);
        for (int t = 0; t < duration; t += FRAME_MS) {
            Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(t);
            movie.draw(new Canvas(frame), 0, 0);
            frames.add(frame);
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int n) {
        return frames.get(n);
    }

    public int getDelay(int n) {
        return FRAME_MS;
    }
}
