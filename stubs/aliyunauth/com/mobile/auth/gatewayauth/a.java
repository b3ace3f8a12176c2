// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.gatewayauth;

/** The SDK's report of an exception it caught; the stand-in prints it. */
public class a {
    public static void a(Throwable t) {
        t.printStackTrace();
    }
}
