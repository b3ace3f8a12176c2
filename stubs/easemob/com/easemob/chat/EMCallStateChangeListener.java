// Stand-in for the Easemob chat and voice-call SDK (com.easemob, 2.x), which is not served: a plain stand-in with only what the app calls. No call is ever placed or received.
package com.easemob.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        IDLE, CONNECTING, CONNECTED, ACCEPTED, DISCONNNECTED
    }

    enum CallError {
        ERROR_NONE, REJECTED, ERROR_TRANSPORT, ERROR_INAVAILABLE, ERROR_NORESPONSE, ERROR_BUSY
    }

    void onCallStateChanged(CallState callState, CallError error);
}
