package com.belvezo.answer.activity.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.belvezo.answer.service.UploadService;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes an avatar upload's answer (UploadService's success message, "data" the uploaded files).
 */
public class UploadResultHandler extends Handler {
    private LoginActivityNew login;
    private RegisterActivityNew register;

    public UploadResultHandler(LoginActivityNew activity) {
        super(Looper.getMainLooper());
        this.login = activity;
    }

    public UploadResultHandler(RegisterActivityNew activity) {
        super(Looper.getMainLooper());
        this.register = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != UploadService.UPLOAD_SUCCESS) {
            return;
        }
        if (login != null) {
            login.avatarUrl = firstUrl(msg.getData().getString("data"));
        } else {
            // The avatar is up: the profile goes next.
            register.submitRegistration(register.phone, register.nickname, register.password);
        }
    }

    /** The first uploaded file's address in the answer's data (a list of {url}), or "". */
    private static String firstUrl(String data) {
        try {
            JSONArray files = new JSONArray(data);
            JSONObject first = files.getJSONObject(0);
            return first.optString("url", "");
        } catch (Exception e) {
            return "";
        }
    }
}
