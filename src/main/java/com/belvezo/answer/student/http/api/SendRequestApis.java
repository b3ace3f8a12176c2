/*
 * Sends a GET to whatever URL the caller passes through @Url and returns an Observable of
 * HttpResult of String.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface SendRequestApis {
    String HOST = "";

    /**
     * 请求URL
     */
    @GET
    Observable<HttpResult<String>> sendRequest(@Url String url);


}
