/*
 * Plugs Gson into xUtils. checkResponse accepts every response, and parse maps the body string
 * onto resultClass, ignoring resultType and creating a new Gson on each call.
 */
package com.belvezo.answer.model.xutils3.httpResponse;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class JsonResponseParser implements ResponseParser {
    @Override

    public void checkResponse(UriRequest request) throws Throwable {
        // do nothing.
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        return new Gson().fromJson(result, resultClass);
    }
}
