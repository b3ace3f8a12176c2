package com.belvezo.answer.activity.login;

import org.xutils.common.Callback;
import com.belvezo.answer.utils.ToastUtils;

/**
 * The answer to the profile (nickname): the new user then logs in.
 */
public class ProfileCallback implements Callback.CommonCallback<String> {
    private final RegisterActivityNew activity;

    public ProfileCallback(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (ServerAnswer.code(result) == 1) {
            activity.avatarPopup.dismiss();
            // 2 is the log-in of a new registration.
            activity.login(activity.phone, activity.password, 2);
        } else {
            ToastUtils.show(activity, ServerAnswer.msg(result));
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ToastUtils.show(activity, "网络异常，请检查网络连接!");
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
