/*
 * Hears a recalled message and whether a recall request succeeded or failed.
 */
package com.mirenor.librarys.imwebsocket;

import com.mirenor.librarys.imwebsocket.bean.ChatBean;

/** Hears the question-and-answer chat (ImHelper). */
public interface OnRecallMsgListener {
    void onRecallMsg(ChatBean chatBean);

    void onHttpRecallSuccess(ChatBean chatBean);

    void onHttpRecallFailed(ChatBean chatBean);
}
