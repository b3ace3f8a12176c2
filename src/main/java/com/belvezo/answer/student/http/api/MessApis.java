/*
 * Declares one paged GET for the message list, sending the access token, page and size as query
 * parameters; base, path and signature match MessloadApis exactly.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.MessBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MessApis {
    /**
     * The base includes messagecenter/, so get_msglist resolves beneath it.
     */
    String HOST = "http://api.school.example/messagecenter/";

    /**
     * 加载消息信息
     */
    @GET("get_msglist")
    Observable<HttpResult<List<MessBean>>> loadMessData(@Query("access_token")String token,
                                                        @Query("page")int page,
                                                        @Query("size")int size);
}
