/*
 * Callback receiving a String payload together with an Acknowledge instance.
 */
package com.belvezo.answer.service.websocketclient.socketio;

public interface StringCallback {
    public void onString(String string, Acknowledge acknowledge);
}
