/*
 * Handles the server's answer to a registration for either the log-in or the registration
 * activity, whichever one the constructor set. Code 1 moves on: the log-in screen shows a toast
 * and step one, while the registration screen stops its timer, closes the phone popup and shows
 * step 3. Other codes and network errors are posted as error events whose names depend on the
 * screen.
 */
package com.belvezo.answer.activity.login;

import org.xutils.common.Callback;
import com.belvezo.answer.utils.ToastUtils;

/**
 * The answer to a registration: registered by phone, the profile popup comes next.
 */
public class RegisterCallback implements Callback.CommonCallback<String> {
    private LoginActivityNew login;
    private RegisterActivityNew register;

    public RegisterCallback(LoginActivityNew activity) {
        this.login = activity;
    }

    public RegisterCallback(RegisterActivityNew activity) {
        this.register = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (ServerAnswer.code(result) == 1) {
            // Each constructor sets exactly one of the two fields, so this null test picks the
            // screen being served.
            if (login != null) {
                ToastUtils.show(login, "注册成功");
                login.showStep(LoginActivityNew.STEP_ONE);
            } else {
                register.countDownTimer.cancel();
                register.phonePopup.dismiss();
                register.updateLayoutForStep(3);
            }
        } else {
            if (register != null) {
                register.isSending = false;
                // The server's msg travels as the event text, so the reason for the failure can be
                // shown.
                ServerAnswer.postError("tv_yzm_error_yzm", ServerAnswer.msg(result));
            } else {
                ServerAnswer.postError("tv_login_error", null);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (register != null) {
            register.isSending = false;
            ServerAnswer.postError("tv_yzm_error_net", null);
        } else {
            ServerAnswer.postError("tv_login_error_net", null);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
