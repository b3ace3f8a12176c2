// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.gatewayauth;

/** The SDK's log; the stand-in writes none. */
public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
