package com.belvezo.answer.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * The older version's user requests (xUtils 3 and xUtils 2).
 */
public class UserApi {
    private static final String PASSPORT = "http://passport.qaservice.example/";
    private static final String USER_INFO = PASSPORT + "user/info";

    /** A passport request with the query's name-value pairs. */
    private static void passport(String path, Callback.CommonCallback<String> callback, String... query) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(PASSPORT + path);
        for (int i = 0; i + 1 < query.length; i += 2) {
            params.addQueryStringParameter(query[i], query[i + 1]);
        }
        x.http().post(params, callback);
    }

    /** An SMS code for registering the phone (it must not be a user's yet). */
    public static void sendSmsCode(String phone, Callback.CommonCallback<String> callback) {
        passport("security", callback, "phone", phone);
    }

    /** An SMS code for a new password (the phone must be a user's). */
    public static void sendVerifyCode(String phone, Callback.CommonCallback<String> callback) {
        passport("security_psw", callback, "phone", phone);
    }

    /** Registers the account (phone) with its SMS code and password. */
    public static void register(String account, String code, String password, Callback.CommonCallback<String> callback) {
        passport("register", callback, "user_name", account, "security", code, "password", password);
    }

    /** Registers the phone with its SMS code (code); nickname the number, location where the app runs. */
    public static void registerByPhone(String number, String phone, String password, String code, String location,
                                       Callback.CommonCallback<String> callback) {
        passport("register", callback, "user_name", phone, "security", code, "password", password,
                "nick_name", number, "location", location);
    }

    /** Sets the account's new password with its SMS code. */
    public static void resetPassword(String account, String password, String code, Callback.CommonCallback<String> callback) {
        passport("resetpsw", callback, "user_name", account, "password", password, "security", code);
    }

    /** The new user's nickname, with the phone and password that identify it. */
    public static void completeProfile(String phone, String nickname, String password, Callback.CommonCallback<String> callback) {
        passport("user/profile", callback, "user_name", phone, "nick_name", nickname, "password", password);
    }

    /** The logged-in user (user/info). */
    public static void getUserInfo(String accessToken, Callback.CommonCallback<String> callback) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(USER_INFO);
        params.addQueryStringParameter("access_token", accessToken);
        x.http().post(params, callback);
    }

    /** The same as getUserInfo. */
    public static void fetchUserInfo(String accessToken, Callback.CommonCallback<String> callback) {
        getUserInfo(accessToken, callback);
    }

    /** One page (20) of the user's cash-back records (FanxianBean). */
    public static void getFanxianList(String accessToken, int page, RequestCallBack<String> callBack) {
        new HttpUtils().send(HttpRequest.HttpMethod.GET,
                ApiClient.HOST + "earnings/fanxianList/" + accessToken + "?page=" + page + "&size=20", callBack);
    }

    /** One page (15) of the user's points records (JifenBean). */
    public static void requestJifenList(String accessToken, int page, RequestCallBack<String> callBack) {
        new HttpUtils().send(HttpRequest.HttpMethod.GET,
                ApiClient.HOST + "userinfo/jifenList/" + accessToken + "?page=" + page + "&size=15", callBack);
    }

    /** Stores an uploaded picture of a question for sharing; the answer's data is the share's id. */
    public static void saveSharePic(String accessToken, String url, String picInfo, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("url", url);
        params.addBodyParameter("pic_info", picInfo);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiClient.HOST + "tiku/saveSharePic/" + accessToken, params, callBack);
    }

    /** The user's invitation code for shares (data). */
    public static void getShareInfo(String accessToken, Callback.CommonCallback<String> callback) {
        x.http().get(new org.xutils.http.RequestParams(ApiClient.HOST + "userinfo/shareCode/" + accessToken), callback);
    }

    /** Evaluates the ended question: optype 0 (not satisfied), 1 (satisfied) or 2 (very satisfied), id the ids of the reasons. */
    public static void sendEvaluate(String accessToken, String topicId, String optype, String id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("topic_id", topicId);
        params.addBodyParameter("optype", optype);
        params.addBodyParameter("id", id);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiClient.HOST + "topicslogin/sendEvaluate/" + accessToken, params, callBack);
    }

    /** Sends the student's choice about the question. */
    public static void sendChoice(String accessToken, String topicId, Integer choice, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("topic_id", topicId);
        params.addBodyParameter("choice", String.valueOf(choice));
        new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiClient.HOST + "topicslogin/sendChoice/" + accessToken, params, callBack);
    }
}
