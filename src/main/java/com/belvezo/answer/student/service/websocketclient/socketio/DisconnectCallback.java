/*
 * One-method callback run on disconnect, which receives an Exception argument.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

public interface DisconnectCallback {
    void onDisconnect(Exception e);
}
