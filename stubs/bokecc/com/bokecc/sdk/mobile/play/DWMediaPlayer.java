// Stand-in for the CC video SDK (com.bokecc), which is not served: only what the app calls.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.bokecc.sdk.mobile.exception.ErrorCode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A MediaPlayer for CC videos. Nothing is loaded or decoded: a file path (setDataSource) or else
 * a video id (setVideoPlayInfo, kept across reset) is prepared on the main thread's next turn,
 * like the SDK that asks its server first, and lasts DURATION at 1280x720. Preparing without
 * either reports ErrorCode.INVALID_REQUEST to the error listener. The position moves only
 * through seekTo.
 */
public class DWMediaPlayer extends MediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;
    /** Every video of the stand-in lasts ten minutes. */
    private static final int DURATION = 10 * 60 * 1000;
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoId;
    private String path;
    private boolean prepared;
    private boolean playing;
    private int position;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
    }

    public void setDefaultDefinition(Integer definition) {
    }

    /** The stand-in knows no titles; the title is the video id. */
    public String getVideoTitle() {
        return videoId;
    }

    /** The definitions of a video, by name. */
    public Map<String, Integer> getDefinitions() {
        Map<String, Integer> definitions = new LinkedHashMap<>();
        definitions.put("清晰", NORMAL_DEFINITION);
        definitions.put("高清", HIGH_DEFINITION);
        return definitions;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        this.path = path;
    }

    @Override
    public void prepare() throws IOException {
        prepareAsync();
    }

    @Override
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(path) && TextUtils.isEmpty(videoId)) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(DWMediaPlayer.this, ErrorCode.INVALID_REQUEST.Value(), 0);
                    }
                    return;
                }
                prepared = true;
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(DWMediaPlayer.this, WIDTH, HEIGHT);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(DWMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    /** Back to idle: the file path and the prepared state are dropped; video id and listeners stay. */
    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        path = null;
        prepared = false;
        playing = false;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        videoId = null;
        onPreparedListener = null;
        onErrorListener = null;
        onVideoSizeChangedListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(int msec) {
        if (prepared) {
            position = Math.max(0, Math.min(msec, DURATION));
        }
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? HEIGHT : 0;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }
}
