// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a response into T (on the network thread) and hears the outcome (on the main thread). It
 * carries both generations: OkGo 2.x's convertSuccess/onSuccess(T, Call, Response)/onError(Call,
 * Response, Exception) and 3.x's convertResponse/onSuccess(Response&lt;T&gt;)/onError/onFinish; a
 * request calls both, and each subclass overrides the ones of its generation.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    /** 2.x: by default the 3.x conversion. */
    public T convertSuccess(Response response) throws Exception {
        try {
            return convertResponse(response);
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }

    /** 3.x: by default no body. */
    @Override
    public T convertResponse(Response response) throws Throwable {
        return null;
    }

    public void onSuccess(T t, Call call, Response response) {
    }

    /** response is null when no response arrived. */
    public void onError(Call call, Response response, Exception e) {
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
