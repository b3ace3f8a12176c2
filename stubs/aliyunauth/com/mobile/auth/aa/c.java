// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.aa;

/** Hears a gateway request's answer: code 1 with the answer's JSON, any other code with an error text. */
public interface c {
    void a(int code, String content);
}
