/*
 * Receives socket messages (MessageBase) from ImHelper, singly or in a list.
 */
package com.mirenor.librarys.imwebsocket;

import java.util.List;

import com.mirenor.librarys.imwebsocket.bean.MessageBase;

/** Hears the question-and-answer chat (ImHelper). */
public interface OnNewMsgListener {
    void onNewMsg(MessageBase message);

    void onNewMsg(List<MessageBase> messageList);
}
