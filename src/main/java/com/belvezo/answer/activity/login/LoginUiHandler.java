/*
 * Runs on the main looper and serves two kinds of message for the log-in screen: what codes 101 to
 * 103 reset an error or tip text, and any other what carries a log-in answer from LoginRunnable. A
 * successful answer is stored as the user, then the handler shows a toast, closes the log-in popup
 * and loads that user's info; failures are posted as error events.
 */
package com.belvezo.answer.activity.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.belvezo.answer.AppResources;
import com.belvezo.answer.utils.ToastUtils;

/**
 * The log-in screen's main-thread work: the log-in answers (what = the action, 1 to 4) and the clearing of error messages.
 */
public class LoginUiHandler extends Handler {
    static final int CLEAR_LOGIN_ERROR = 101;
    static final int CLEAR_FORGET_ERROR = 102;
    static final int CLEAR_NICKNAME_TIP = 103;

    private final LoginActivityNew activity;

    public LoginUiHandler(LoginActivityNew activity) {
        // Bound to the main looper so that answers sent from the log-in thread touch views only on
        // the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CLEAR_LOGIN_ERROR:
                // The null checks cover a delayed clear that arrives before the text view has been
                // set up.
                if (activity.loginErrorText != null) {
                    activity.loginErrorText.setText("");
                }
                break;
            case CLEAR_FORGET_ERROR:
                if (activity.forgetErrorText != null) {
                    activity.forgetErrorText.setText("重置密码");
                }
                break;
            case CLEAR_NICKNAME_TIP:
                if (activity.nicknameTipText != null) {
                    activity.nicknameTipText.setText(activity.getResources().getString(AppResources.StringId.nickname_tip));
                }
                break;
            // Any what outside 101 to 103 is taken as a log-in answer, so action numbers must
            // never equal these codes.
            default:
                LoginRunnable.LoginResult answer = (LoginRunnable.LoginResult) msg.obj;
                // A null or empty body counts as a network failure, not as a wrong password.
                if (answer.result == null || answer.result.isEmpty()) {
                    ServerAnswer.postError("tv_login_error_net", null);
                } else if (ServerAnswer.storeLogin(answer.result, answer.userName, answer.password)) {
                    ToastUtils.show(activity, "登录成功！");
                    if (activity.loginPopup != null) {
                        activity.loginPopup.dismiss();
                    }
                    activity.loadUserInfo(answer.userName);
                } else {
                    ServerAnswer.postError("tv_login_error", null);
                }
                break;
        }
    }
}
