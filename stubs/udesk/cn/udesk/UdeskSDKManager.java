// Stand-in for the Udesk customer-service SDK (cn.udesk, udesk.core), which is not served: only what the app calls.
package cn.udesk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import udesk.core.UdeskCallBack;

/**
 * The customer-service account and user. No Udesk server is reached and no chat screen exists:
 * the manager keeps what it is given in memory, a chat is not opened, and switching push on or
 * off succeeds (code 1000) once an account and a user are set, otherwise fails.
 */
public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private String domain;
    private String appKey;
    private String appId;
    private String sdkToken;
    private String registerId;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
        this.sdkToken = sdkToken;
    }

    public void setUpdateUserinfo(Map<String, String> info) {
    }

    public void lanuchChatByAgentId(Context context, String agentId) {
    }

    /** Forgets the user and the push registration. */
    public void logoutUdesk() {
        sdkToken = null;
        registerId = null;
    }

    public void setRegisterId(Context context, String registerId) {
        this.registerId = registerId;
    }

    public String getRegisterId(Context context) {
        return registerId;
    }

    public String getDomain(Context context) {
        return domain;
    }

    public String getAppkey(Context context) {
        return appKey;
    }

    public String getAppId(Context context) {
        return appId;
    }

    public String getSdkToken(Context context) {
        return sdkToken;
    }

    public void setSdkPushStatus(String domain, String appKey, String sdkToken, String status,
                                 String registerId, String appId, UdeskCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(sdkToken)) {
            callBack.onFail("未初始化");
        } else {
            callBack.onSuccess("{\"code\":\"1000\"}");
        }
    }
}
