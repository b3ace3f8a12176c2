/*
 * One-method callback that receives a JSONArray, and is passed to the event, JSON and string
 * handlers.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

import org.json.JSONArray;

/**
 * socket入参返回的JSON体
 */
public interface Acknowledge {
    void acknowledge(JSONArray args);
}
