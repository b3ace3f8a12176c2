/*
 * Argument-free single-method callback for reconnection notices.
 */
package com.belvezo.answer.service.websocketclient.socketio;

public interface ReconnectCallback {
    void onReconnect();
}
