// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

/** The outcome of a check or a log-in: a code ("600000" = token granted) and a message. */
public class TokenRet {
    private String code;
    private String msg;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
