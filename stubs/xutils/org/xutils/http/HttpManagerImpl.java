// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.annotation.HttpResponse;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the request with OkHttp and hands the answer to the callback on the main thread: as text for a
 * CommonCallback&lt;String&gt;, or through the @HttpResponse parser of the callback's result class.
 */
public class HttpManagerImpl implements HttpManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public <T> Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<T> callback) {
        return send("GET", entity, callback);
    }

    @Override
    public <T> Callback.Cancelable post(RequestParams entity, Callback.CommonCallback<T> callback) {
        return send("POST", entity, callback);
    }

    private <T> Callback.Cancelable send(String method, RequestParams params, final Callback.CommonCallback<T> callback) {
        HttpUrl.Builder url = HttpUrl.get(params.getUri()).newBuilder();
        for (Map.Entry<String, String> q : params.query.entrySet()) {
            url.addQueryParameter(q.getKey(), q.getValue());
        }
        RequestBody body = null;
        if ("GET".equals(method)) {
            for (Map.Entry<String, Object> b : params.body.entrySet()) {
                url.addQueryParameter(b.getKey(), String.valueOf(b.getValue()));
            }
        } else {
            body = body(params.body);
        }
        final Call call = CLIENT.newCall(new Request.Builder().url(url.build()).method(method, body).build());
        final boolean[] cancelled = new boolean[1];
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(callback, null, e, cancelled[0]);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    // Without @HttpResponse on T, the result stays the body text cast to T. Unless
                    // T is String or a supertype of it, onSuccess therefore fails with a
                    // ClassCastException. xUtils 3 instead also converts answers to types such as
                    // byte[], JSONObject or File.
                    Object result = text;
                    Class<?> type = resultClass(callback);
                    HttpResponse annotation = type == null ? null : type.getAnnotation(HttpResponse.class);
                    if (annotation != null) {
                        ResponseParser parser = annotation.parser().newInstance();
                        parser.checkResponse(new UriRequest(c.request().url().toString(), response.code()));
                        result = parser.parse(type, type, text);
                    } else if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    finish(callback, result, null, cancelled[0]);
                } catch (Throwable t) {
                    finish(callback, null, t, cancelled[0]);
                } finally {
                    response.close();
                }
            }
        });
        return new Callback.Cancelable() {
            @Override
            public void cancel() {
                cancelled[0] = true;
                call.cancel();
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> void finish(final Callback.CommonCallback<T> callback, final Object result, final Throwable error,
                                   final boolean cancelled) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (cancelled) {
                callback.onCancelled(new Callback.CancelledException("cancelled by user"));
            } else if (error != null) {
                // isOnCallback is always false here. An exception thrown by the callback's
                // onSuccess propagates on the main thread and onFinished is skipped, unlike xUtils
                // 3, which catches it and calls onError with isOnCallback true.
                callback.onError(error, false);
            } else {
                callback.onSuccess((T) result);
            }
            callback.onFinished();
        });
    }

    /** The class T of the callback's CommonCallback&lt;T&gt;, null when it cannot be told. */
    private static Class<?> resultClass(Object callback) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.CommonCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class ? (Class<?>) arg : null;
                }
            }
        }
        return null;
    }

    private static RequestBody body(Map<String, Object> params) {
        boolean files = false;
        for (Object v : params.values()) {
            files |= v instanceof File;
        }
        if (!files) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                multi.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                multi.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return multi.build();
    }
}
