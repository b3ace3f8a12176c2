package com.belvezo.answer.utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The older version's user requests (xUtils 3).
 */
public class UserApi {
    private static final String USER_INFO = "http://passport.qaservice.example/user/info";

    /** The logged-in user (user/info). */
    public static void getUserInfo(String accessToken, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(USER_INFO);
        params.addQueryStringParameter("access_token", accessToken);
        x.http().post(params, callback);
    }

    /** The same as getUserInfo. */
    public static void fetchUserInfo(String accessToken, Callback.CommonCallback<String> callback) {
        getUserInfo(accessToken, callback);
    }
}
