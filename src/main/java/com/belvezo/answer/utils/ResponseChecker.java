package com.belvezo.answer.utils;

import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.application.AnchorApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks at an answer before a screen shows it.
 */
public class ResponseChecker {

    /**
     * 1 when the answer says the log-in has expired (codes 30405, 30419): the user is logged out and the
     * log-in screen opened, and the answer must not be shown; 0 otherwise.
     */
    public static int check(String json, Context context) {
        int code;
        try {
            code = new JSONObject(json).optInt("code", 1);
        } catch (JSONException e) {
            return 0;
        }
        if (code == 30405 || code == 30419) {
            AnchorApplication.getInstance().setUserInfo(null);
            Utils.ShortToast(context, "您的账号已经过期，请重新登录");
            Intent intent = new Intent(context, AnchorApplication.getInstance().loginActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return 1;
        }
        return 0;
    }
}
