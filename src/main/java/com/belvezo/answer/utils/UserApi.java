package com.belvezo.answer.utils;

import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * The older version's user requests (xUtils 3 and xUtils 2).
 */
public class UserApi {
    private static final String USER_INFO = "http://passport.qaservice.example/user/info";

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
        new HttpUtils_2().send(HttpRequest.HttpMethod.GET,
                ApiClient.HOST + "earnings/fanxianList/" + accessToken + "?page=" + page + "&size=20", callBack);
    }

    /** One page (15) of the user's points records (JifenBean). */
    public static void requestJifenList(String accessToken, int page, RequestCallBack<String> callBack) {
        new HttpUtils_2().send(HttpRequest.HttpMethod.GET,
                ApiClient.HOST + "userinfo/jifenList/" + accessToken + "?page=" + page + "&size=15", callBack);
    }

    /** Stores an uploaded picture of a question for sharing; the answer's data is the share's id. */
    public static void saveSharePic(String accessToken, String url, String picInfo, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("url", url);
        params.addBodyParameter("pic_info", picInfo);
        new HttpUtils_2().send(HttpRequest.HttpMethod.POST, ApiClient.HOST + "tiku/saveSharePic/" + accessToken, params, callBack);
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
        new HttpUtils_2().send(HttpRequest.HttpMethod.POST, ApiClient.HOST + "topicslogin/sendEvaluate/" + accessToken, params, callBack);
    }

    /** Sends the student's choice about the question. */
    public static void sendChoice(String accessToken, String topicId, Integer choice, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("topic_id", topicId);
        params.addBodyParameter("choice", String.valueOf(choice));
        new HttpUtils_2().send(HttpRequest.HttpMethod.POST, ApiClient.HOST + "topicslogin/sendChoice/" + accessToken, params, callBack);
    }
}
