// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

/** Hears the chat of a live room. */
public interface OnChatListener {
    void onChatWithPerson(ChatMsg msg);

    void onChatWithPublic(ChatMsg msg);

    void onChatcensor(String type, String id);

    void onMute(boolean isMute);

    void onRoomMute(boolean isMute);

    void onPublish(boolean isPublish);

    void onStuPriChat(boolean isOn);

    void onReconnection();
}
