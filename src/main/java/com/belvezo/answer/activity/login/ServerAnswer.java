package com.belvezo.answer.activity.login;

import android.os.Bundle;
import com.belvezo.answer.event.EventMessage;
import org.json.JSONObject;

/**
 * Reads the passport server's answers ({code, msg, data}, code 1 = done) and posts the screens' error events.
 */
final class ServerAnswer {
    private ServerAnswer() {
    }

    static int code(String result) {
        try {
            return new JSONObject(result).optInt("code", -1);
        } catch (Exception e) {
            return -1;
        }
    }

    static String msg(String result) {
        try {
            return new JSONObject(result).optString("msg", "");
        } catch (Exception e) {
            return "";
        }
    }

    static JSONObject data(String result) {
        try {
            return new JSONObject(result).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    /** Posts the error event the screens show; the text (may be null) goes under "yzm". */
    static void postError(String error, String text) {
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        if (text != null) {
            bundle.putString("yzm", text);
        }
        de.greenrobot.event.EventBus.getDefault().post(new EventMessage(bundle));
    }

    /**
     * Stores the user of a successful log-in answer in the application, as the log-in screen does;
     * false when the answer is not a successful log-in.
     */
    static boolean storeLogin(String result, String userName, String password) {
        if (result == null || result.isEmpty()) {
            return false;
        }
        java.util.Map<String, String> map = new com.belvezo.answer.business.Business().login(result);
        if (!"1".equals(map.get("login_state"))) {
            return false;
        }
        com.belvezo.answer.student.bean.SaveBaseUserInfo userinfo = new com.belvezo.answer.student.bean.SaveBaseUserInfo();
        userinfo.setAccess_token(map.get("access_token"));
        userinfo.setNick_name(userName);
        userinfo.setPassword(password);
        userinfo.setUsername(userName);
        userinfo.setIsthridlogin(2);
        com.belvezo.answer.application.AnchorApplication.getInstance().setUserInfo(userinfo);
        return true;
    }
}
