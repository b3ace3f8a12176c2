/*
 * Handles the answer to a choice made in a chat-screen dialog. The progress view is hidden in both
 * outcomes, and a code of 1 dismisses the held dialog. Any other code, or a failed request, shows
 * a toast while the dialog stays open.
 */
package com.belvezo.answer.student.activity.chat;

import android.app.AlertDialog;
import android.view.View;

import com.belvezo.answer.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The server's answer to the choice made in the dialog: on success the dialog goes, else its message shows.
 */
class DialogSubmitCallback extends RequestCallBack<String> {
    private final SChatActivity activity;
    private final AlertDialog dialog;

    DialogSubmitCallback(SChatActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressView.setVisibility(View.GONE);
        // Expects a JSON object with an integer code and, when code is not 1, a string msg.
        JsonObject json = JsonParser.parseString(responseInfo.result).getAsJsonObject();
        if (json.get("code").getAsInt() == 1) {
            dialog.dismiss();
        } else {
            ToastUtils.show(activity, json.get("msg").getAsString());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.progressView.setVisibility(View.GONE);
        ToastUtils.show(activity, "提交失败");
    }
}
