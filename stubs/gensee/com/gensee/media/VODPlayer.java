// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.media;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a recording. Nothing is loaded: play reports onInit at once for a recording of DURATION
 * with a video and the documents of VodSite.recording. The position moves only through seekTo;
 * each seek reports the recording's chat messages reached so far that were not yet reported (a live
 * room reports all of its chat at once), and seeking to the end stops the playback. Every call answers through the listener given to play.
 */
public class VODPlayer extends GSOLPlayer {
    /** Every recording of the stand-in lasts one hour, in milliseconds. */
    public static final int DURATION = 60 * 60 * 1000;
    /** Error code for a play call without a recording (播放失败). */
    private static final int ERR_PLAY = 1;

    private OnOLPlayListener listener;
    private final List<ChatMsg> unsaid = new ArrayList<>();
    private PlaySpeed speed = PlaySpeed.SPEED_NORMAL;

    public void setGSVideoView(GSVideoView videoView) {
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
    }

    /** Plays a recording id or the path of a downloaded recording. */
    public boolean play(String vodIdOrLocalPath, OnOLPlayListener listener, String password, boolean isLive) {
        this.listener = listener;
        if (vodIdOrLocalPath == null || vodIdOrLocalPath.length() == 0) {
            listener.onError(ERR_PLAY);
            return false;
        }
        VodSite.Recording recording = VodSite.recording(vodIdOrLocalPath);
        unsaid.clear();
        unsaid.addAll(recording.chats);
        listener.onInit(0, true, DURATION, new ArrayList<>(recording.docs));
        listener.onVideoStart();
        if (isLive && !unsaid.isEmpty()) {
            // a live room tells what was said in it so far
            listener.onChat(new ArrayList<>(unsaid));
            unsaid.clear();
        }
        return true;
    }

    public void pause() {
        if (listener != null) {
            listener.onPlayPause();
        }
    }

    public void resume() {
        if (listener != null) {
            listener.onPlayResume();
        }
    }

    /** Answers false when nothing is playing. */
    public boolean seekTo(int position) {
        if (listener == null) {
            return false;
        }
        int to = Math.max(0, Math.min(position, DURATION));
        listener.onSeek(to);
        List<ChatMsg> reached = new ArrayList<>();
        for (ChatMsg msg : new ArrayList<>(unsaid)) {
            if (msg.getTimeStamp() <= to) {
                reached.add(msg);
                unsaid.remove(msg);
            }
        }
        if (!reached.isEmpty()) {
            listener.onChat(reached);
        }
        if (to == DURATION) {
            listener.onPlayStop();
        }
        return true;
    }

    public void setSpeed(PlaySpeed speed, OnTaskRet ret) {
        if (listener != null) {
            this.speed = speed;
        }
        if (ret != null) {
            ret.onTaskRet(listener != null, 0, "");
        }
    }

    /** The speed the recording plays at. */
    public PlaySpeed getSpeed() {
        return speed;
    }

    public void stop() {
        if (listener != null) {
            listener.onPlayStop();
        }
    }

    public void release() {
        listener = null;
    }

    /** The listener of a recording's playback (the methods are GSOLPlayer.OnOLPlayListener's). */
    public interface OnVodPlayListener extends GSOLPlayer.OnOLPlayListener {
    }
}
