/*
 * Receives a JSONObject message together with an Acknowledge handle.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

import org.json.JSONObject;

public interface JSONCallback {
    void onJSON(JSONObject json, Acknowledge ack);
}
