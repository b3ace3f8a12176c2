// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.convert;

import okhttp3.Response;

/** Turns a response into T, on the network thread. */
public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
