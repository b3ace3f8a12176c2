package com.mirenor.librarys.imwebsocket;

import com.mirenor.librarys.imwebsocket.bean.ImUser;

/** Hears the question-and-answer chat (ImHelper). */
public interface OnImLoginListener {
    void onLoginSuccess(ImUser imUser);

    void onLoginFailed(String error);
}
