package com.belvezo.answer.utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The older student screens' requests (xUtils 3): exams, messages, the daily picks and the wallet's lists.
 */
public class ApiClient {
    public static final String HOST = "http://api.qaservice.example/";

    private static void get(String url, Callback.CommonCallback<String> callback, String... query) {
        RequestParams params = new RequestParams(url);
        for (int i = 0; i + 1 < query.length; i += 2) {
            params.addQueryStringParameter(query[i], query[i + 1]);
        }
        x.http().get(params, callback);
    }

    /** The exam question banks (Kaoshi). */
    public static void getKaoshiList(String accessToken, Callback.CommonCallback<String> callback) {
        get(HOST + "exam/list/" + accessToken, callback);
    }

    /** One page of the message centre (MessResult). */
    public static void getMessages(String accessToken, int page, int size, Callback.CommonCallback<String> callback) {
        get(HOST + "msg/list/" + accessToken, callback, "page", String.valueOf(page), "size", String.valueOf(size));
    }

    /** The number of unread messages. */
    public static void getMessageCount(String accessToken, Callback.CommonCallback<String> callback) {
        get(HOST + "msg/unread_count/" + accessToken, callback);
    }

    /** The logged-in user (user/info). */
    public static void getUserInfo(String accessToken, Callback.CommonCallback<String> callback) {
        UserApi.getUserInfo(accessToken, callback);
    }

    /** One page of the daily picks of the type (1 audio, 2 articles, 3 videos) (TopicsResultNew). */
    public static void requestTopicList(String accessToken, int type, int page, int size, Callback.CommonCallback<String> callback) {
        get(HOST + "dailypush/list/" + accessToken, callback, "type", String.valueOf(type),
                "page", String.valueOf(page), "size", String.valueOf(size));
    }

    /** The wallet's records: income (iscost 0) or expense (iscost 1). */
    public static void getWalletLog(String accessToken, int iscost, Callback.CommonCallback<String> callback) {
        get(HOST + "wallet/log/" + accessToken, callback, "iscost", String.valueOf(iscost));
    }

    /** The user's coupons in the state (0 unused, 1 expired, 2 used). */
    public static void getCoupons(String accessToken, int state, Callback.CommonCallback<String> callback) {
        get(HOST + "coupon/list/" + accessToken, callback, "state", String.valueOf(state));
    }

    /** The user's orders in the state (0 waiting for payment, 1 paid, 2 cancelled). */
    public static void getOrders(String accessToken, int state, Callback.CommonCallback<String> callback) {
        get(HOST + "order/list/" + accessToken, callback, "state", String.valueOf(state));
    }
}
