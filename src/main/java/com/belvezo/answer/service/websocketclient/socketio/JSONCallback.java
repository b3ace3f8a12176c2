/*
 * Callback receiving a JSONObject payload together with an Acknowledge instance.
 */
package com.belvezo.answer.service.websocketclient.socketio;

import org.json.JSONObject;

public interface JSONCallback {
    public void onJSON(JSONObject json, Acknowledge acknowledge);
}
