/*
 * Single-method callback that receives an error as a plain String.
 */
package com.belvezo.answer.service.websocketclient.socketio;

public interface ErrorCallback {
    void onError(String error);
}
