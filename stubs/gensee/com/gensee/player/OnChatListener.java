// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

/** Hears the chat of a live room; a listener overrides what it takes up. */
public interface OnChatListener {
    default void onChatWithPerson(ChatMsg msg) {
    }

    void onChatWithPublic(ChatMsg msg);

    default void onChatcensor(String type, String id) {
    }

    void onMute(boolean isMute);

    void onRoomMute(boolean isMute);

    default void onPublish(boolean isPublish) {
    }

    default void onStuPriChat(boolean isOn) {
    }

    default void onReconnection() {
    }
}
