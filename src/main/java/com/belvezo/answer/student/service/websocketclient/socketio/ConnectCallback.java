/*
 * Reports that a connection has completed, passing an Exception and the SocketIOClient.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

public interface ConnectCallback {
    void onConnectCompleted(Exception ex, SocketIOClient client);
}
