// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small working replacement on OkHttp 3.
package com.lidroid.xutils.http;

/** A successful answer: the body as text (or the downloaded file) and the HTTP status. */
public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
