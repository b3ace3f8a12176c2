/*
 * Callback receiving an event name, its JSONArray arguments and an Acknowledge.
 */
package com.belvezo.answer.service.websocketclient.socketio;

import org.json.JSONArray;

public interface EventCallback {
    void onEvent(String event, JSONArray argument, Acknowledge acknowledge);
}
