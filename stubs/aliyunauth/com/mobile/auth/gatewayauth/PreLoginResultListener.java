// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.gatewayauth;

/** Hears whether the log-in page could be prepared. */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String message);
}
