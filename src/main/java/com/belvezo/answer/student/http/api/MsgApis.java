/*
 * Declares a form-encoded POST that sends each map entry as a body field, and a GET that fetches
 * messages with the token in the query.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MsgApis {
    String HOST = "http://api.school.example/msg/";

    /**
     * 提交消息
     */
    @FormUrlEncoded
    @POST("PostMsg")
    Observable<HttpResult<String>> postMsg(@FieldMap Map<String, String> map);

    /**
     * 获取消息
     */
    @GET("GetMsg")
    Observable<HttpResult<String>> getMsg(@Query("token")String token);

}
