/*
 * Receives a named event, its JSONArray arguments and an Acknowledge handle.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

import org.json.JSONArray;

public interface EventCallback {
    void onEvent(String event, JSONArray arguments, Acknowledge acknowledge);
}
