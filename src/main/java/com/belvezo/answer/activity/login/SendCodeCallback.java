/*
 * Handles the answer to an SMS code request for either the log-in screen's password reset or the
 * registration screen, depending on which field is set. On code 1 the log-in screen disables its
 * send button and starts the countdown; the registration screen clears its phone error, closes the
 * account popup, starts its timer and shows step 2.
 */
package com.belvezo.answer.activity.login;

import org.xutils.common.Callback;

/**
 * The answer to an SMS code request: the countdown starts (and, registering, the code popup opens).
 */
public class SendCodeCallback implements Callback.CommonCallback<String> {
    private LoginActivityNew login;
    private RegisterActivityNew register;

    public SendCodeCallback(LoginActivityNew activity) {
        this.login = activity;
    }

    public SendCodeCallback(RegisterActivityNew activity) {
        this.register = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (ServerAnswer.code(result) == 1) {
            if (login != null) {
                login.sendCodeButton.setClickable(false);
                login.countDown.start();
            } else {
                register.phoneErrorText.setText("");
                register.accountPopup.dismiss();
                register.countDownTimer.start();
                register.updateLayoutForStep(2);
            }
        } else {
            // Server refusals carry the server's msg as text, while network errors carry none.
            ServerAnswer.postError(login != null ? "tv_forget_error_yzm" : "tv_regit_error_yzm", ServerAnswer.msg(result));
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ServerAnswer.postError(login != null ? "tv_forget_error_net" : "tv_regit_error_net", null);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
