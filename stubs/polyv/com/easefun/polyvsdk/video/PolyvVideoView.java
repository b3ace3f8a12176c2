// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

/**
 * The video player view. Nothing is loaded: a video id given to setVid is prepared at once and
 * lasts DURATION. The position moves only through seekTo (and back to 0 when a finished video
 * is started again); seeking to the end completes the video.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    /** Every video of the stand-in lasts ten minutes. */
    private static final int DURATION = 10 * 60 * 1000;
    /** Play error for a missing video id (视频id不正确). */
    private static final int ERROR_VID = 20014;

    private String vid;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private int position;
    private float speed = 1;
    private int bitRate;
    private int brightness = 50;
    private int volume = 50;
    private View bufferingIndicator;

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the video, reports onPrepared, then starts it as the SDK does. */
    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
        release();
        this.bitRate = bitRate;
        if (TextUtils.isEmpty(vid)) {
            if (onVideoPlayErrorListener != null) {
                onVideoPlayErrorListener.onVideoPlayError(ERROR_VID);
            }
            return;
        }
        this.vid = vid;
        prepared = true;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        start();
        if (onInfoListener != null) {
            onInfoListener.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
            onInfoListener.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        }
    }

    public String getCurrentVideoId() {
        return vid;
    }

    public void start() {
        if (!prepared) {
            return;
        }
        if (completed && position >= DURATION) {
            position = 0;
        }
        completed = false;
        playing = true;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        playing = false;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(msec, DURATION));
        if (position == DURATION) {
            playing = false;
            completed = true;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        } else {
            completed = false;
        }
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    /** Stops and forgets the current video. */
    public void release() {
        vid = null;
        prepared = false;
        playing = false;
        completed = false;
        position = 0;
    }

    public void destroy() {
        release();
    }

    /** Pauses; answers whether the video was playing. */
    public boolean onActivityStop() {
        boolean wasPlaying = playing;
        pause();
        return wasPlaying;
    }

    public void onActivityResume() {
        start();
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /** The brightness of the activity's window, 0-100. */
    public int getBrightness(android.app.Activity activity) {
        return brightness;
    }

    public void setBrightness(android.app.Activity activity, int brightness) {
        this.brightness = brightness;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setPlayerBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setMediaController(View mediaController) {
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int seconds) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
    }

    public void setViewerId(String viewerId) {
    }

    /** The playback speed, 1 = normal. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /** Whether the video plays from a downloaded file; the stand-in has none. */
    public boolean isLocalPlay() {
        return false;
    }

    /** Switches the definition, keeping the position. */
    public boolean changeBitRate(int bitRate, boolean mustFromLocal) {
        if (!prepared) {
            return false;
        }
        this.bitRate = bitRate;
        return true;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void clearGestureInfo() {
    }

    public void setViewLogParam1(String param) {
    }

    public void setViewLogParam2(String param) {
    }

    public void setViewLogParam3(String param) {
    }

    public void setViewLogParam4(String param) {
    }

    public void setViewLogParam5(String param) {
    }
}
