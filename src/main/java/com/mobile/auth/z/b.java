package com.mobile.auth.z;

/**
 * The answer to one AuthRequester request, handed on to the caller's callback: a(message, data)
 * when granted, b(message, data) when refused, a(message) when the request itself failed.
 */
public class b {
    private com.mobile.auth.x.a callback;

    public void a(com.mobile.auth.x.a callback) {
        this.callback = callback;
    }

    public void a(String message, String data) {
        if (callback != null) {
            callback.a(message, data);
        }
    }

    public void b(String message, String data) {
        if (callback != null) {
            callback.b(message, data);
        }
    }

    public void a(String message) {
        b(message, null);
    }
}
