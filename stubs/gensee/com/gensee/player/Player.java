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
 * user's own public chat and questions are accepted and passed back to the chat and question
 * listeners, as the room passes them to everyone in it (a question as asked by the joined user);
 * leave reports onLeave.
 */
public class Player {
    /** Error code for missing parameters (请检查参数). */
    private static final int ERR_PARAM = -107;

    private static InitParam lastJoined;

    private OnPlayListener listener;
    private OnChatListener chatListener;
    private OnQaListener qaListener;
    private InitParam param;
    private boolean joined;

    /** The room the last join asked for (stand-in only, for tests). */
    public static synchronized InitParam lastJoined() {
        return lastJoined;
    }

    public void join(Context context, InitParam param, OnPlayListener listener) {
        synchronized (Player.class) {
            lastJoined = param;
        }
        this.listener = listener;
        this.param = param;
        if (param == null || TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getNumber())) {
            listener.onErr(ERR_PARAM);
            return;
        }
        joined = true;
        listener.onJoin(OnPlayListener.JOIN_OK);
    }

    /** Leaves the room; the listener hears onLeave. */
    public void leave() {
        if (joined) {
            joined = false;
            listener.onLeave(0);
        }
    }

    public void release(Context context) {
        joined = false;
        listener = null;
        chatListener = null;
        qaListener = null;
    }

    public void setGSVideoView(GSVideoView videoView) {
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
    }

    public void setOnChatListener(OnChatListener listener) {
        chatListener = listener;
    }

    public void setOnQaListener(OnQaListener listener) {
        qaListener = listener;
    }

    public void setOnVoteListener(OnVoteListener listener) {
    }

    /** Sends a public chat message; ret hears whether it went out (only while joined). */
    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        if (joined && chatListener != null) {
            chatListener.onChatWithPublic(msg);
        }
        if (ret != null) {
            ret.onTaskRet(joined, 0, "");
        }
    }

    /** Asks a question; false unless joined. */
    public boolean question(String questionId, String question) {
        if (!joined || TextUtils.isEmpty(question)) {
            return false;
        }
        if (qaListener != null) {
            qaListener.onQa(questionId, question, param.getNickName(), "", "", "",
                    (int) (System.currentTimeMillis() / 1000), 0, param.getUserId(), false);
        }
        return true;
    }

    /** Turns the room's sound off (true) or on. */
    public void audioSet(boolean isClose) {
    }

    /** Stops (isClose) or starts receiving the room's video; false unless joined. */
    public boolean videoSet(boolean isClose) {
        return joined;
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
