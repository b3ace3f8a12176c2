/*
 * Runs one asynchronous request under a timeout and reports its outcome through a wrapped
 * callback. start wraps the caller's listener, arms a one-thread timeout task and then calls
 * sendRequest, which creates a session key and hands a response listener to com.mobile.auth.aa.b.
 * The response listener and the timeout task both lock on this instance and go on only while the
 * callback field is still set. Whichever runs first reports and clears that field, so the other
 * returns without reporting.
 */
package com.mobile.auth.z;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.ab.c;
import com.mobile.auth.ab.d;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AuthRequester {

    /**
     * Replaced on every sendRequest call and read by the response listener to turn the data field
     * into readable text.
     */
    private String sessionKey;
    /**
     * Non-null only while a request is pending; both result paths treat null as already reported
     * and set it to null after reporting.
     */
    private b callback;
    private ScheduledExecutorService executorService;

    /**
     * shutdownNow cancels the pending timeout task and the field is cleared so start can arm a new
     * one; a second call does nothing because the field is null.
     */
    private void cancelTimeout() {
        try {
            if (executorService != null) {
                executorService.shutdownNow();
                executorService = null;
            }
        } catch (Exception e) {
            // do nothing.
        } catch (Throwable t) {
            com.mobile.auth.gatewayauth.a.a(t);
        }
    }

    /**
     * Throwables go to gatewayauth.a.a instead of propagating, so start sees no failure from here
     * and the armed timeout still reports one.
     */
    private void sendRequest(final Context context, final int taskType) {
        try {
            c.a(context, "1002", "");
            sessionKey = com.mobile.auth.y.a.a();
            com.mobile.auth.aa.b.a().a(context, taskType, sessionKey, new com.mobile.auth.aa.c() {

                @Override
                public void a(int code, String content) {
                    try {
                        // Locking on the outer instance makes the null check and the clearing of
                        // callback atomic with respect to the timeout task, which locks on the
                        // same object.
                        synchronized (AuthRequester.this) {
                            if (callback == null) {
                                return;
                            }
                            cancelTimeout();
                            // Only code 1 is parsed; any other code is reported with content as
                            // the message, or a fixed network-failure message when content is null
                            // or empty.
                            if (code == 1) {
                                try {
                                    JSONObject resultJson = new JSONObject(content);
                                    String resultCode = resultJson.optString("code");
                                    String msg = resultJson.optString("msg");
                                    String data = resultJson.optString("data");

                                    // For example {"code":"0","msg":"ok","data":"..."} goes to
                                    // callback.a(msg, decoded data), while any other code,
                                    // including a missing one for which optString gives "", goes
                                    // to callback.b with the raw data.
                                    if ("0".equals(resultCode)) {
                                        // If this step, the URL decoding or the JSON parse throws,
                                        // the catch below reports the raw response content
                                        // instead.
                                        String dataStr = com.mobile.auth.y.a.b(data, sessionKey);
                                        data = URLDecoder.decode(dataStr, "UTF-8");

                                        JSONObject accessJson = new JSONObject(data);
                                        String accessCode = accessJson.optString("accessCode");
                                        // Only accessCode is passed to c.a, but the caller
                                        // receives the whole decoded JSON string.
                                        c.a(context, "1003", accessCode);
                                        callback.a(msg, data);
                                    } else {
                                        c.a(context, "1004", "");
                                        callback.b(msg, data);
                                    }
                                } catch (Exception e) {
                                    // 兜底：解析失败时把原始内容一并返回
                                    callback.a("PC数据解析异常(" + content + ")");
                                }

                            } else {
                                if (TextUtils.isEmpty(content)) {
                                    callback.a("网络请求失败");
                                } else {
                                    callback.a(content);
                                }
                            }
                            // Cleared after any outcome so a timeout task that still runs returns
                            // without reporting.
                            callback = null;
                        }
                    } catch (Throwable t) {
                        com.mobile.auth.gatewayauth.a.a(t);
                    }
                }
            });
        } catch (Throwable t) {
            com.mobile.auth.gatewayauth.a.a(t);
        }
    }

    /**
     * timeout is in milliseconds. The callback field is replaced, so if start runs again while a
     * request is pending, the first response to arrive goes to the new listener.
     */
    public void start(final Context context, int timeout, int taskType, com.mobile.auth.x.a callback) {
        try {
            this.callback = new b();
            this.callback.a(callback);
            try {
                cancelTimeout();

                // One-thread pool; for example with a timeout of 5000 the task runs five seconds
                // later unless a response calls cancelTimeout first.
                executorService = Executors.newScheduledThreadPool(1);
                executorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (AuthRequester.this) {
                                if (AuthRequester.this.callback == null) {
                                    return;
                                }
                                c.a(context, "1005", "");
                                AuthRequester.this.callback.a("请求超时");
                                AuthRequester.this.callback = null;
                                cancelTimeout();
                            }
                        } catch (Throwable t) {
                            com.mobile.auth.gatewayauth.a.a(t);
                        }
                    }
                }, timeout, TimeUnit.MILLISECONDS);

                // Sent only after the timeout is armed, so a request that never answers still ends
                // with the timeout report.
                sendRequest(context, taskType);
            } catch (Exception exception) {
                d.b(exception.getMessage());
            }

        } catch (Throwable t) {
            com.mobile.auth.gatewayauth.a.a(t);
        }
    }
}
