// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.model;

/** OkGo 3.x: the outcome of a request, its converted body or the exception that ended it. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
