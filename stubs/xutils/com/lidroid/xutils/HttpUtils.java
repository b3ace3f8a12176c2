// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small working replacement on OkHttp 3.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP client of xUtils 2. Requests run
 * on OkHttp's threads; the callback is called on the main thread: onStart, then onSuccess with the body as
 * text (or the downloaded file), or onFailure with the HTTP status or the I/O error.
 */
public class HttpUtils {
    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public HttpUtils() {
    }

    /**
     * connTimeout is ignored in this stub: every instance shares the one client built in client(),
     * with 15-second connect and read timeouts, unlike xUtils 2, which applies the given timeout
     * to its requests.
     */
    public HttpUtils(int connTimeout) {
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        RequestBody body = null;
        if (method == HttpRequest.HttpMethod.POST || method == HttpRequest.HttpMethod.PUT) {
            body = params != null ? params.body() : RequestBody.create(null, new byte[0]);
        }
        Request request = new Request.Builder().url(url).method(method.name(), body).build();
        if (callBack != null) {
            MAIN.post(callBack::onStart);
        }
        Call call = client().newCall(request);
        handler.call = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp reports a call cancelled through HttpHandler.cancel as an IOException, so
                // such a call also ends here and this stub calls onFailure, whereas xUtils 2's
                // cancel calls onCancelled.
                fail(callBack, new HttpException(e), String.valueOf(e.getMessage()));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    final String text = responseBody == null ? "" : responseBody.string();
                    if (!response.isSuccessful()) {
                        fail(callBack, new HttpException(response.code(), response.message()), text);
                        return;
                    }
                    final ResponseInfo<T> info = new ResponseInfo<T>((T) text, response.code());
                    if (callBack != null) {
                        MAIN.post(() -> callBack.onSuccess(info));
                    }
                }
            }
        });
        return handler;
    }

    /** Downloads the address into the file (autoResume and autoRename are not supported). */
    public HttpHandler<File> download(String url, final String target, boolean autoResume, boolean autoRename,
                                      final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        if (callBack != null) {
            MAIN.post(callBack::onStart);
        }
        Call call = client().newCall(new Request.Builder().url(url).build());
        handler.call = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(callBack, new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    final File file = new File(target);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    final long total = body.contentLength();
                    long current = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            current += n;
                            final long now = current;
                            if (callBack != null) {
                                MAIN.post(() -> callBack.onLoading(total, now, false));
                            }
                        }
                    }
                    final ResponseInfo<File> info = new ResponseInfo<File>(file, response.code());
                    if (callBack != null) {
                        MAIN.post(() -> callBack.onSuccess(info));
                    }
                } catch (IOException e) {
                    fail(callBack, new HttpException(e), String.valueOf(e.getMessage()));
                }
            }
        });
        return handler;
    }

    private static void fail(final RequestCallBack<?> callBack, final HttpException e, final String msg) {
        if (callBack != null) {
            MAIN.post(() -> callBack.onFailure(e, msg));
        }
    }
}
