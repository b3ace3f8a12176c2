/*
 * Hears whether posting a message or a reply succeeded, with the error text on failure.
 */
package com.mirenor.librarys.imwebsocket;

import com.mirenor.librarys.imwebsocket.bean.ChatBean;

/** Hears the question-and-answer chat (ImHelper). */
public interface OnSendChatMsgListener {
    void onHttpPostMsgSuccess(ChatBean chatBean);

    void onHttpPostMsgFailed(ChatBean chatBean, String error);

    void onHttpReplyMsgSuccess(ChatBean chatBean);

    void onHttpReplyMsgFailed(ChatBean chatBean, String error);
}
