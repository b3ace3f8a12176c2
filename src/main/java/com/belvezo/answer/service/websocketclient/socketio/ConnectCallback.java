/*
 * Single-method callback taking an Exception and a SocketIOClient on connect completion.
 */
package com.belvezo.answer.service.websocketclient.socketio;

public interface ConnectCallback {
    void onConnectCompleted(Exception ex, SocketIOClient client);
}
