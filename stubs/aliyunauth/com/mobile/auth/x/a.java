// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.x;

/** Hears the outcome of a gateway request: a(message, data) when granted, b(message, data) when not. */
public interface a {
    void a(String message, String data);

    void b(String message, String data);
}
