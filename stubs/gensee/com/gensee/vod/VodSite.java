// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.vod;

import android.content.Context;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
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
 * InitParam, it lasts VODPlayer.DURATION and its chat history, on one page, is what setChat was
 * told for that id (none if nothing). Every answer goes to the listener at once.
 */
public class VodSite {
    /** Error code for missing parameters (请检查参数). */
    private static final int ERR_PARAM = -107;

    /** What was said in the rooms, by recording or room id, as a test tells it. */
    private static final Map<String, List<ChatMsg>> CHATS = new HashMap<>();

    private OnVodListener listener;

    public static synchronized void setChat(String id, List<ChatMsg> chat) {
        CHATS.put(id, new ArrayList<>(chat));
    }

    /** A copy of what was said in the room, empty if nothing. */
    public static synchronized List<ChatMsg> chatOf(String id) {
        List<ChatMsg> chat = CHATS.get(id);
        return chat == null ? new ArrayList<ChatMsg>() : new ArrayList<>(chat);
    }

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
        if (listener == null) {
            return;
        }
        if (param == null || TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getLiveId())) {
            listener.onVodErr(ERR_PARAM);
        } else {
            listener.onVodObject(param.getLiveId());
        }
    }

    public void getVodDetail(String vodId) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(vodId)) {
            listener.onVodErr(ERR_PARAM);
        } else {
            listener.onVodDetail(new VodObject(VODPlayer.DURATION));
        }
    }

    public void getChatHistory(String vodId, int pageIndex) {
        if (listener != null) {
            listener.onChatHistory(vodId, pageIndex == 1 ? chatOf(vodId) : new ArrayList<ChatMsg>(), pageIndex, false);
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
