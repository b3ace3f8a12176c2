/*
 * Declares the Retrofit endpoints under the userinfo path: a form post that sends a map of profile
 * fields, and GET calls that read tag lists or set and unset one tag. Each sends the token as the
 * access_token query parameter and returns an RxJava Observable of HttpResult.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.modelbean.TopicInputTipsbean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * In the two tag-setting methods the String named token fills the tip query parameter, not the
 * access token. The v300 tag fetch declares ArrayList, so its converter must produce that concrete
 * type.
 */
public interface UserinfoApis {
    /**
     * Works as a Retrofit base URL only because of its trailing slash, which keeps relative paths
     * under the userinfo segment.
     */
    String HOST = "http://api.qa-service.example/userinfo/";

    /**
     * 上传自己的资料
     */
    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<HttpResult<String>> updateUserInfo(
            @Query("access_token") String paramsMap,
            @FieldMap Map<String, String> map
    );

    /**
     * 标签获取
     */
    @GET("topic_input_tips_v200")
    Observable<HttpResult<List<TopicInputTipsbean>>> getTopicInputTipsV200(
            @Query("access_token") String paramsMap);

    /**
     * 标签获取2
     */
    @GET("topic_input_tips_v300")
    Observable<HttpResult<ArrayList<TopicInputTipsbean>>> getTopicInputTipsV300(
            @Query("access_token") String paramsMap);

    /**
     * 学生订阅标签集合
     */
    @GET("tip_list")
    Observable<HttpResult<List<SubscriptionBean>>> getTipList(
            @Query("access_token") String paramsMap);


    /**
     * 订阅标签设置
     */
    @GET("tip_list_setting_v310")
    Observable<HttpResult<String>> getTipListSetting(
            @Query("access_token") String paramsMap,
            @Query("tip") String token
    );

    /**
     * 订阅标签取消
     */
    @GET("tip_list_unsetting_v310")
    Observable<HttpResult<String>> getTipListUnSetting(
            @Query("access_token") String paramsMap,
            @Query("tip") String token
    );
}
