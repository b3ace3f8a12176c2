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
 * with a video and no documents, then the chat of the room that VodSite.setChat was told, if any.
 * The position moves only through seekTo; seeking to the end stops the playback. Every call
 * answers through the listener given to play.
 */
public class VODPlayer {
    /** Every recording of the stand-in lasts one hour, in milliseconds. */
    public static final int DURATION = 60 * 60 * 1000;
    /** Error code for a play call without a recording (播放失败). */
    private static final int ERR_PLAY = 1;

    private OnVodPlayListener listener;

    public void setGSVideoView(GSVideoView videoView) {
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
    }

    /** Plays a recording id or the path of a downloaded recording. */
    public boolean play(String vodIdOrLocalPath, OnVodPlayListener listener, String password, boolean isLive) {
        this.listener = listener;
        if (vodIdOrLocalPath == null || vodIdOrLocalPath.length() == 0) {
            listener.onError(ERR_PLAY);
            return false;
        }
        listener.onInit(0, true, DURATION, new ArrayList<DocInfo>());
        listener.onVideoStart();
        List<ChatMsg> chat = VodSite.chatOf(vodIdOrLocalPath);
        if (!chat.isEmpty()) {
            listener.onChat(chat);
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

    public void seekTo(int position) {
        if (listener == null) {
            return;
        }
        int to = Math.max(0, Math.min(position, DURATION));
        listener.onSeek(to);
        if (to == DURATION) {
            listener.onPlayStop();
        }
    }

    public void setSpeed(PlaySpeed speed, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(listener != null, 0, "");
        }
    }

    public void release() {
        listener = null;
    }

    public interface OnVodPlayListener {
        void onInit(int result, boolean haveVideo, int duration, List<DocInfo> docs);

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        void onPosition(int position);

        void onVideoSize(int position, int videoWidth, int videoHeight);

        void onPageSize(int position, int w, int h);

        void onSeek(int position);

        void onChat(List<ChatMsg> list);

        void onDocInfo(List<DocInfo> list);

        void onAudioLevel(int level);

        void onCaching(boolean isCaching);

        void onVideoStart();

        void onChatCensor(String type, String id);

        void onError(int errCode);
    }
}
