package com.mirenor.librarys.base.http.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.mirenor.librarys.base.http.JsonConvert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the answer as the callback's type argument (e.g. BaseResponse&lt;PlayBackInfoBean&gt;) with
 * JsonConvert; an answer whose code is not a success ends in onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
