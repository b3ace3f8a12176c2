/*
 * Receives a String message together with an Acknowledge handle.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

public interface StringCallback {
    void onString(String string, Acknowledge ack);
}
