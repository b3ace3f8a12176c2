/*
 * Refreshes the cached logged-in user from the server's user-info answer. Only the nickname,
 * picture and vip state are copied onto the cached object, which is then stored back in the
 * application.
 */
package com.belvezo.answer.student.activity;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.UserInfoResult;
import com.belvezo.answer.model.userinfo.data;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.google.gson.Gson;

/** The logged-in user as the server has it now: name, picture and vip state are kept. */
class UserInfoCallback extends StringCallback {
    private final KeChengActivity activity;

    UserInfoCallback(KeChengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        UserInfoResult answer = new Gson().fromJson(result, UserInfoResult.class);
        SaveBaseUserInfo user = AnchorApplication.getInstance().getUserInfo();
        // Nothing changes when the code is not 1 or when no user is logged in; in either case the
        // server's other fields are ignored.
        if (answer.getCode() == 1 && user != null) {
            data info = answer.getData();
            user.setNick_name(info.getNick_name());
            user.setPic(info.getPic());
            user.setVip(info.getVip());
            AnchorApplication.getInstance().setUserInfo(user);
        }
    }
}
