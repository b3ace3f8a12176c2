/*
 * Callbacks for the chat connection's life: connected, lost, network back, reconnected, kicked
 * out, invalidated.
 */
package com.mirenor.librarys.imwebsocket;

/** Hears the question-and-answer chat (ImHelper). */
public interface OnConnectListener {
    void onConnected();

    void onDisConnected();

    void onNetBreaked();

    void onNetConnected();

    void onReConnected();

    void onKickOut();

    void onInvalidate();
}
