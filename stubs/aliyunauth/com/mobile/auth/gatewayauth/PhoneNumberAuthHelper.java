// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * One-tap log-in with the phone's own number, which the carrier's gateway vouches for. The
 * stand-in reaches no gateway, so it signs nobody in: the environment check, the log-in page's
 * preparation and every token request are answered with its refusal ({@link #REFUSAL}).
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The stand-in's answer to every check and token request. */
    public static final String REFUSAL = "{\"code\":\"600008\",\"msg\":\"本机号码认证不可用\"}";

    private static final PhoneNumberAuthHelper INSTANCE = new PhoneNumberAuthHelper();
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        INSTANCE.listener = listener;
        return INSTANCE;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretKey) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void checkEnvAvailable(int serviceType) {
        if (listener != null) {
            listener.onTokenFailed(REFUSAL);
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed("", REFUSAL);
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed(REFUSAL);
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
