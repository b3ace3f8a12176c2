// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * An HTTP GET, its parameters in the query; run with execute (callbacks on the main thread) or
 * handed to the download manager.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    /** The OkHttp request for this GET. */
    @Override
    public okhttp3.Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return withHeaders(new okhttp3.Request.Builder().url(builder.build()).get()).build();
    }
}
