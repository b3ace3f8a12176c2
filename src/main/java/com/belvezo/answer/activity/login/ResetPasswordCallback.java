/*
 * Handles the server's answer to a password reset on the log-in screen. It keeps the account and
 * new password so it can log in with them once the reset succeeds.
 */
package com.belvezo.answer.activity.login;

import org.xutils.common.Callback;
import com.belvezo.answer.utils.ToastUtils;

/**
 * The answer to a new password: on success the user logs in with it.
 */
public class ResetPasswordCallback implements Callback.CommonCallback<String> {
    private final LoginActivityNew activity;
    private final String account;
    private final String password;

    public ResetPasswordCallback(LoginActivityNew activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(String result) {
        if (ServerAnswer.code(result) == 1) {
            ToastUtils.show(activity, "重置密码成功!");
            // The countdown and the reset popup are both closed before the log-in starts, so the
            // log-in answer arrives with the reset popup already gone.
            activity.countDown.cancel();
            activity.forgetPopup.dismiss();
            // 4 is the screen's ACTION_RESET.
            activity.performLogin(account, password, 4);
        } else {
            // The server's msg goes along as the event text, so the user sees why the code was
            // refused.
            ServerAnswer.postError("tv_forget_error_yzm", ServerAnswer.msg(result));
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ServerAnswer.postError("tv_forget_error_net", null);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
