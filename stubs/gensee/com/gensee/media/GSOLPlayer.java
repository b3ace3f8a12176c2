// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.media;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;

import java.util.List;

/** The player of recordings (VODPlayer's base) and its listener. */
public class GSOLPlayer {
    public interface OnOLPlayListener {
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

        default void onVideoEnd() {
        }

        default void onBroadCastMsg(List<BroadCastMsg> msgs) {
        }

        default void onLayoutSet(int layout, int percentage) {
        }

        default void onRecordInfo(long start, long end, long duration) {
        }
    }
}
