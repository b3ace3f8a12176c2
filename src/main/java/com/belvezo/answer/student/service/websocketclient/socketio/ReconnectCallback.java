/*
 * Callback with no arguments that signals a reconnect.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

public interface ReconnectCallback {
    void onReconnect();
}
