/*
 * Declares two GETs on the same daily-push list endpoint that take the same four query values and
 * differ only in the bean the response is parsed into, HaoWenBean or DianTaiBean. Identical
 * arguments build identical requests, so which bean the list becomes depends on the method the
 * caller picks, not on the arguments.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.DianTaiBean;
import com.belvezo.answer.student.modelbean.HaoWenBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HaoWenAndDianTaiApis {
    /**
     * Same base as DianTaiApis, so loadDianTaiData here and there reach the same URL with the same
     * query, user_id, recommend_type, page and size in that order, for example
     * ?user_id=5&recommend_type=2&page=1&size=10.
     */
    String HOST = "http://api.school.example/dailypush/";


    /**
     * 加载好文数据
     */
    @GET("get_dailypushlist_bytype")
    Observable<HttpResult<List<HaoWenBean>>> loadHaoWenData(@Query("user_id")int user_userId,
                                                             @Query("recommend_type")int recommend_type,
                                                             @Query("page")int page,
                                                             @Query("size")int size);

    /**
     * 加载电台数据  get_dailypushlist_bytype
     */
    @GET("get_dailypushlist_bytype")
    Observable<HttpResult<List<DianTaiBean>>> loadDianTaiData(@Query("user_id") int user_id,
                                                              @Query("recommend_type") int recommend_type,
                                                            @Query("page") int page,
                                                            @Query("size") int size);
}
