/*
 * Single-method callback that takes a JSONArray of acknowledgement arguments.
 */
package com.belvezo.answer.service.websocketclient.socketio;

import org.json.JSONArray;

public interface Acknowledge {
    public void acknowledge(JSONArray args);
}
