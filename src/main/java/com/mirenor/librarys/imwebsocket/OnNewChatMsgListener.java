/*
 * Receives new chat messages from ImHelper, one at a time or as a list.
 */
package com.mirenor.librarys.imwebsocket;

import java.util.List;

import com.mirenor.librarys.imwebsocket.bean.ChatBean;

/** Hears the question-and-answer chat (ImHelper). */
public interface OnNewChatMsgListener {
    void onNewChatMsg(ChatBean chatBean);

    void onNewChatMsg(List<ChatBean> chatBeanList);
}
