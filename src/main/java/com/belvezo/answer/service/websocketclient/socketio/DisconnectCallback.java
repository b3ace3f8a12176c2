/*
 * Single-method callback that receives an Exception when a disconnect is reported.
 */
package com.belvezo.answer.service.websocketclient.socketio;

public interface DisconnectCallback {
    void onDisconnect(Exception e);
}
