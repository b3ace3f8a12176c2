// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.player;

import android.content.Context;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vote.OnVoteListener;

/**
 * Takes part in a live room. Nothing is asked of a server: a room given with a domain and a number
 * is joined at once (onJoin JOIN_OK); it shows, says and asks nothing by itself. While joined, the
 * user's own public chat and questions are accepted.
 */
public class Player {
    /** Error code for missing parameters (请检查参数). */
    private static final int ERR_PARAM = -107;

    private OnPlayListener listener;
    private boolean joined;

    public void join(Context context, InitParam param, OnPlayListener listener) {
        this.listener = listener;
        if (param == null || TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getNumber())) {
            listener.onErr(ERR_PARAM);
            return;
        }
        joined = true;
        listener.onJoin(OnPlayListener.JOIN_OK);
    }

    public void release(Context context) {
        joined = false;
        listener = null;
    }

    public void setGSVideoView(GSVideoView videoView) {
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
    }

    public void setOnChatListener(OnChatListener listener) {
    }

    public void setOnQaListener(OnQaListener listener) {
    }

    public void setOnVoteListener(OnVoteListener listener) {
    }

    /** Sends a public chat message; ret hears whether it went out (only while joined). */
    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(joined, 0, "");
        }
    }

    /** Asks a question; false unless joined. */
    public boolean question(String questionId, String question) {
        return joined && !TextUtils.isEmpty(question);
    }

    /** Turns the room's sound off (true) or on. */
    public void audioSet(boolean isClose) {
    }

    public void switchRate(VideoRate rate, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(joined, 0, "");
        }
    }

    /** The network line in use; the stand-in's rooms have none. */
    public String getCurIdc() {
        return null;
    }

    public void setIdcId(String idcId, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(false, 0, "");
        }
    }
}
