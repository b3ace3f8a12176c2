// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.taskret.OnTaskRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks up recordings. Nothing is asked of a server: a recording is found under the id given in
 * InitParam and lasts VODPlayer.DURATION; its documents, chat and questions are those a test put
 * with putRecording (none otherwise). Every answer goes to the listener on the main thread once the
 * call has returned, as a server's answer would.
 */
public class VodSite {
    private static final Map<String, Recording> RECORDINGS = new HashMap<>();

    /** What a recording holds: its documents, chat and questions (stand-in only, for tests). */
    public static final class Recording {
        public final List<DocInfo> docs;
        public final List<ChatMsg> chats;
        public final List<QAMsg> questions;

        Recording(List<DocInfo> docs, List<ChatMsg> chats, List<QAMsg> questions) {
            this.docs = docs;
            this.chats = chats;
            this.questions = questions;
        }
    }

    public static synchronized void putRecording(String vodId, List<DocInfo> docs, List<ChatMsg> chats, List<QAMsg> questions) {
        RECORDINGS.put(vodId, new Recording(docs, chats, questions));
    }

    /** The recording's content; an empty one for an id nobody put. */
    public static synchronized Recording recording(String vodId) {
        Recording r = RECORDINGS.get(vodId);
        return r != null ? r : new Recording(new ArrayList<DocInfo>(), new ArrayList<ChatMsg>(), new ArrayList<QAMsg>());
    }

    /** Error code for missing parameters (请检查参数). */
    private static final int ERR_PARAM = -107;

    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public static void init(Context context, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(true, 0, "");
        }
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(InitParam param) {
        answer(l -> {
            if (param == null || TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getLiveId())) {
                l.onVodErr(ERR_PARAM);
            } else {
                l.onVodObject(param.getLiveId());
            }
        });
    }

    public void getVodDetail(String vodId) {
        answer(l -> {
            if (TextUtils.isEmpty(vodId)) {
                l.onVodErr(ERR_PARAM);
            } else {
                l.onVodDetail(new VodObject(vodId, VODPlayer.DURATION));
            }
        });
    }

    public void getChatHistory(String vodId, int pageIndex) {
        answer(l -> l.onChatHistory(vodId, new ArrayList<>(recording(vodId).chats), pageIndex, false));
    }

    public void getQaHistory(String vodId, int pageIndex) {
        answer(l -> l.onQaHistory(vodId, new ArrayList<>(recording(vodId).questions), pageIndex, false));
    }

    private void answer(java.util.function.Consumer<OnVodListener> answer) {
        final OnVodListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer.accept(l));
        }
    }

    public interface OnVodListener {
        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more);

        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObj);

        void onVodErr(int errCode);
    }
}
