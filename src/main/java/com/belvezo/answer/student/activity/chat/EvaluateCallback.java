/*
 * Handles the answer to the evaluation request. The progress view is hidden in every outcome, and
 * a code of 1 toasts success and closes the evaluation popup. Other codes show the server's msg,
 * and a failed request shows a failure toast.
 */
package com.belvezo.answer.student.activity.chat;

import android.view.View;

import com.belvezo.answer.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The server's answer to the evaluation: on success the evaluation popup goes, else its message shows.
 */
class EvaluateCallback extends RequestCallBack<String> {
    private final SChatActivity activity;

    EvaluateCallback(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.progressView.setVisibility(View.GONE);
        JsonObject json = JsonParser.parseString(responseInfo.result).getAsJsonObject();
        if (json.get("code").getAsInt() == 1) {
            ToastUtils.show(activity, "评价成功");
            // The popup may already be gone, because its dismiss listener clears this field.
            if (activity.evaluatePopup != null) {
                activity.evaluatePopup.dismiss();
            }
        } else {
            ToastUtils.show(activity, json.get("msg").getAsString());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.progressView.setVisibility(View.GONE);
        ToastUtils.show(activity, "评价失败");
    }
}
