/*
 * Parses the user/info answer with Gson and, on success, copies the id, nick name and picture into
 * the user object the application already stores, then stores that object again. The activity
 * argument is accepted but not kept. Failure, cancellation and completion do nothing.
 */
package com.belvezo.answer.activity;

import android.app.Activity;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.UserInfoResult;
import com.belvezo.answer.model.userinfo.data;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.google.gson.Gson;

import org.xutils.common.Callback;

/** Answer of user/info for a web page: the stored user takes the id, name and picture it gives. */
class UserInfoCallback implements Callback.CommonCallback<String> {

    UserInfoCallback(Activity activity) {
    }

    @Override
    public void onSuccess(String result) {
        UserInfoResult info = new Gson().fromJson(result, UserInfoResult.class);
        SaveBaseUserInfo user = AnchorApplication.getInstance().getUserInfo();
        // The user is updated only when the answer parses, its code is 1, it has data and a user
        // is already stored. In any other case nothing changes. Gson returns null for an empty
        // body, which lands here as well.
        if (info != null && info.getCode() == 1 && info.getData() != null && user != null) {
            data d = info.getData();
            user.set_id(d.get_id());
            user.setNick_name(d.getNick_name());
            user.setPic(d.getPic());
            // The same object is written back with only three fields changed, so its other fields,
            // such as the access token, keep their values.
            AnchorApplication.getInstance().setUserInfo(user);
        }
    }

    /**
     * A failed request leaves the stored user exactly as it was.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
