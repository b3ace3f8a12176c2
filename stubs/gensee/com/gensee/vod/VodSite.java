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
import java.util.List;

/**
 * Looks up recordings. Nothing is asked of a server: a recording is found under the id given in
 * InitParam, it lasts VODPlayer.DURATION and has no chat history. Every answer goes to the
 * listener at once.
 */
public class VodSite {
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
            listener.onChatHistory(vodId, new ArrayList<ChatMsg>(), pageIndex, false);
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
