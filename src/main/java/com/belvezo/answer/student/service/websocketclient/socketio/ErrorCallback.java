/*
 * One-method callback that receives an error given only as a String.
 */
package com.belvezo.answer.student.service.websocketclient.socketio;

public interface ErrorCallback {
    void onError(String error);
}
