package com.belvezo.answer.activity.login;

import org.xutils.common.Callback;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import org.json.JSONObject;

/**
 * The logged-in user's data (user/info): the stored user gets its nickname and picture, and the log-in ends.
 */
public class UserInfoCallback implements Callback.CommonCallback<String> {
    private final LoginActivityNew activity;
    private final String account;

    public UserInfoCallback(LoginActivityNew activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess(String result) {
        if (ServerAnswer.code(result) == 1) {
            JSONObject data = ServerAnswer.data(result);
            SaveBaseUserInfo user = AnchorApplication.getInstance().getUserInfo();
            if (data != null && user != null) {
                user.setNick_name(data.optString("nick_name", account));
                user.setPic(data.optString("pic", ""));
                AnchorApplication.getInstance().setUserInfo(user);
            }
            done();
        } else {
            done();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        done();
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    /** The log-in is over: screens waiting on it close, and so does this one. */
    private void done() {
        ServerAnswer.postError("finish", null);
        activity.finish();
    }
}
