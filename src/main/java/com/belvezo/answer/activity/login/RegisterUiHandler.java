/*
 * Main-looper handler of the registration screen: what codes 101 to 103 reset the phone error, the
 * error text and the nickname tip, and any other what is a log-in answer. After registering, a
 * successful log-in stores the user, shows a toast, posts a "finish" event and finishes the
 * activity; a failed one posts the registration error event.
 */
package com.belvezo.answer.activity.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.belvezo.answer.AppResources;
import com.belvezo.answer.utils.ToastUtils;

/**
 * The registration screen's main-thread work: the log-in after registering and the clearing of error messages.
 */
public class RegisterUiHandler extends Handler {
    /**
     * These numbers match the log-in handler's codes but mean different things there; each handler
     * reads only its own.
     */
    static final int CLEAR_PHONE_ERROR = 101;
    static final int CLEAR_VERIFY_ERROR = 102;
    static final int CLEAR_NICKNAME_TIP = 103;

    private final RegisterActivityNew activity;

    public RegisterUiHandler(RegisterActivityNew activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CLEAR_PHONE_ERROR:
                if (activity.phoneErrorText != null) {
                    activity.phoneErrorText.setText("");
                }
                break;
            case CLEAR_VERIFY_ERROR:
                if (activity.errorText != null) {
                    activity.errorText.setText("");
                }
                break;
            case CLEAR_NICKNAME_TIP:
                if (activity.nicknameTip != null) {
                    activity.nicknameTip.setText(activity.getResources().getString(AppResources.StringId.nickname_tip_default));
                }
                break;
            default:
                // Closes the loading dialog before the answer is read, so it goes away on both
                // success and failure.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                LoginRunnable.LoginResult answer = (LoginRunnable.LoginResult) msg.obj;
                // A null or empty body makes storeLogin return false, so it also ends in the
                // registration error event.
                if (ServerAnswer.storeLogin(answer.result, answer.userName, answer.password)) {
                    ToastUtils.show(activity, "登录成功！");
                    ServerAnswer.postError("finish", null);
                    activity.finish();
                } else {
                    ServerAnswer.postError("tv_regit_error", null);
                }
                break;
        }
    }
}
