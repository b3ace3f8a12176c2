/*
 * Declares the learning-center calls: course list, schedule, live calendar and per-date details,
 * preview material, live and replay info, recorded-course play data, a play flag, and stop-class
 * requests with their log and cancellation. All are GETs returning Observables of HttpResult, sent
 * on subscription, with the token and ids in the query. The schedule, calendar, per-date detail
 * and hope-material calls each take userplanId, and the last two add a date string.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.ClassTypeBean;
import com.belvezo.answer.student.modelbean.DropSchoolLogBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.modelbean.PreViewBean;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.modelbean.StudyPlayBean;
import com.belvezo.answer.student.modelbean.YourHopeBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface StudyCenterApis {
    /**
     * Paths start with learningCenter/app/, so each endpoint sits under that prefix on this host.
     * requestDropSchool sends all five values as plain strings, so nothing here checks the
     * yyyyMMdd form of startTime and endTime or that the end follows the start; a malformed value
     * reaches the server unchanged. cancelDropSchool identifies the request only by its id string.
     */
    String HOST = "http://learning.academy.example";

    /**
     * 获取课表
     */
    @GET("learningCenter/app/getSchedule")
    Observable<HttpResult<List<ClassTableBean>>> loadClassTableData(@Query("token") String token,
                                                                    @Query("userplanId") String userplanId);


    /**
     * 获取首页列表接口
     */
    @GET("learningCenter/app/getCourseList")
    Observable<HttpResult<StudyCenterBean>> loadStudyCenterData(@Query("token") String token);


    /**
     * 获取直播时间日历接口
     */
    @GET("learningCenter/app/getLiveCalendar")
    Observable<HttpResult<List<ClassDetailsCalendarBean>>> getClassDetails(@Query("token") String token,
                                                                           @Query("userplanId") String userplanId);


    /**
     * 根据直播时间获取相应时间课程详情接口
     */
    @GET("learningCenter/app/getLiveDetail")
    Observable<HttpResult<List<ClassTableBean>>> getLiveDetail(@Query("token") String token,
                                                               @Query("userplanId") String userplanId,
                                                               @Query("date") String date);

    /**
     * 获取你的希望  预览资料下載接口
     */
    @GET("learningCenter/app/getYourHope")
    Observable<HttpResult<List<YourHopeBean>>> getYourHope(@Query("token") String token,
                                                           @Query("userplanId") String userplanId,
                                                           @Query("date") String date);

    /**
     * 获取直播信息
     */
    @GET("learningCenter/app/getLiveInfo")
    Observable<HttpResult<LiveInfoBean>> getLiveInfo(@Query("token") String token,
                                                     @Query("classplanLiveId") String token1);


    /**
     * 获取回放信息
     */
    @GET("learningCenter/app/getReplayInfo")
    Observable<HttpResult<PlayBackInfo>> getReplayInfo(@Query("token") String token,
                                                       @Query("classplanLiveId") String token1);

    /**
     * 获取学习中心课程播放信息
     */
    @GET("learningCenter/app/getCourseRecordDetail")
    Observable<HttpResult<StudyPlayBean>> loadStudyPlayData(@Query("token") String token,
                                                            @Query("orderId") String orderId);


    /**
     * 发送请求播放标记
     */
    @GET("learningCenter/app/record/play")
    Observable<HttpResult<String>> sendPlayFlag(@Query("SSOTOKEN") String token,
                                                @Query("recordId") String orderId);

    /**
     * 获取“我想要预览（修改版）”的资料的详情
     */
    @GET("learningCenter/app/getHopeMaterial")
    Observable<HttpResult<PreViewBean>> loadPreViewData(@Query("token") String token,
                                                        @Query("materialId") String materialId);

    /**
     * 获得可以请求停课的课程分类
     */
    @GET("learningCenter/app/userstop/classtypeList")
    Observable<HttpResult<List<ClassTypeBean>>> loadClassType(@Query("token") String token);

    /**
     * 提交停课申请
     * userplanId 课程id
     * //startTime 开始时间 yyyyMMdd
     * //endTime 结束时间 yyyyMMdd
     */
    @GET("learningCenter/app/userstop/save")
    Observable<HttpResult<String>> requestDropSchool(@Query("token") String token,
                                                     @Query("userplanId") String userplanId,
                                                     @Query("startTime") String startTime,
                                                     @Query("endTime") String endTime,
                                                     @Query("stopCause") String stopCause
    );

    /**
     * 查询停课记录列表
     * /app/userstop/list
     */
    @GET("learningCenter/app/userstop/list")
    Observable<HttpResult<List<DropSchoolLogBean>>> loadDropSchoolLog(@Query("token") String token);

    /**
     * 取消停课申请
     */
    @GET("learningCenter/app/userstop/update")
    Observable<HttpResult<String>> cancelDropSchool(@Query("token") String token
            , @Query("id") String id);

}
