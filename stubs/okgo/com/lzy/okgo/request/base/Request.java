// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A request with its parameters, headers and tag. The client's common parameters and headers
 * (OkGo.addCommonParams/addCommonHeaders) come first. execute sends it: the callback converts the
 * body on the network thread and hears the outcome on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
        params.put(OkGo.getInstance().getCommonParams());
        headers.put(OkGo.getInstance().getCommonHeaders());
    }

    public String getUrl() {
        return url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The stand-in keeps no cache: every request goes out. */
    public R cacheMode(CacheMode mode) {
        return (R) this;
    }

    /** The OkHttp request. */
    public abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder withHeaders(okhttp3.Request.Builder builder) {
        for (java.util.Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.tag(tag);
    }

    public <C> void execute(final AbsCallback<C> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                okGo.getDelivery().post(() -> {
                    callback.onError(call, null, e);
                    callback.onError(com.lzy.okgo.model.Response.<C>error(e, null));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Any status outside 200 to 299 ends in onError here, with nothing
                        // converted. OkGo 3.x reports an error only for 404 and 5xx and converts
                        // the other bodies.
                        throw new IllegalStateException("服务器数据异常 HTTP " + response.code());
                    }
                    final C data = callback.convertSuccess(response);
                    okGo.getDelivery().post(() -> {
                        callback.onSuccess(data, call, response);
                        callback.onSuccess(com.lzy.okgo.model.Response.success(data, response));
                        callback.onFinish();
                    });
                } catch (final Exception e) {
                    okGo.getDelivery().post(() -> {
                        callback.onError(call, response, e);
                        callback.onError(com.lzy.okgo.model.Response.<C>error(e, response));
                        callback.onFinish();
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
