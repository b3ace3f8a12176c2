package com.belvezo.answer.api;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The wallet's requests, answered on the calling (worker) thread: the JSON text of the answer.
 */
public class ApiClient {
    private final OkHttpClient client = new OkHttpClient();

    /** Balance, cash-back and coupons of the user. */
    public String getWalletInfo(String accessToken) throws IOException {
        return send(new Request.Builder().url(com.belvezo.answer.utils.ApiClient.HOST + "wallet/info/" + accessToken).build());
    }

    /** Asks to pay the amount out to the Alipay account; the password is the user's log-in password. */
    public String withdraw(String accessToken, String name, String account, String money, String password) throws IOException {
        FormBody body = new FormBody.Builder().add("name", name).add("account", account).add("money", money)
                .add("password", password).build();
        return send(new Request.Builder().url(com.belvezo.answer.utils.ApiClient.HOST + "earnings/withdraw/" + accessToken).post(body).build());
    }

    private String send(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
