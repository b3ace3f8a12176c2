// Stand-in for OkGo 2.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An HTTP GET, run with execute (callbacks on the main thread) or handed to the download manager.
 */
public class GetRequest {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The OkHttp request for this GET.
     */
    public Request generateRequest() {
        return new Request.Builder().url(url).get().build();
    }

    /**
     * Sends the request; the callback converts the body on the network thread and hears success or
     * error on the main thread.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("服务器数据异常 HTTP " + response.code());
                    }
                    final T data = callback.convertSuccess(response);
                    okGo.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data, call, response);
                        }
                    });
                } catch (final Exception e) {
                    okGo.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
