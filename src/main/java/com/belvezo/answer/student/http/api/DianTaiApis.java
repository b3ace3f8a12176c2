/*
 * Declares one Retrofit GET that pages through daily-push items of a given recommend_type and
 * parses the list as DianTaiBean; the request is sent when the returned Observable is subscribed.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.DianTaiBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DianTaiApis {
    String HOST = "http://api.school.example/dailypush/";



    /**
     * 加载电台数据  get_dailypushlist_bytype
     */
    @GET("get_dailypushlist_bytype")
    Observable<HttpResult<List<DianTaiBean>>> loadDianTaiData(@Query("user_id") int user_id,
                                                              @Query("recommend_type") int recommend_type,
                                                            @Query("page") int page,
                                                            @Query("size") int size);
}
