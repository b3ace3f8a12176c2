// Stand-in for OkGo 2.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a response into T (on the network thread) and hears the outcome (on the main thread).
 */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * response is null when no response arrived.
     */
    public void onError(Call call, Response response, Exception e) {
    }
}
