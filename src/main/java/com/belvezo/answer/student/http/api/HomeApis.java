/*
 * Collects the home-screen Retrofit endpoints: recommendations, daily-push lists, live lists and
 * reservations, ads, the version check, logout, message counts, school lists, feedback and
 * share-picture posts, and a replay counter. Every method returns an RxJava Observable of
 * HttpResult, so each request goes out only when subscribed. Many calls carry the token as a query
 * parameter, named token in some methods and access_token in others, so the name sent depends on
 * the method called. The form-encoded POSTs send their map entries as body fields while the token
 * stays in the URL.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.bean.StatisticTimesBean;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.ADbean;
import com.belvezo.answer.student.modelbean.CheckBean;
import com.belvezo.answer.student.modelbean.DianTaiBean;
import com.belvezo.answer.student.modelbean.HaoWenBean;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.modelbean.LiveListBean;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.modelbean.WeiKeBean;
import com.belvezo.answer.student.modelbean.XiaoQuBean;
import com.belvezo.answer.student.modelbean.XiaoQuFankuiTypeBean;
import com.belvezo.answer.student.modelbean.XiaoQuListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface HomeApis {
    String HOST = "http://api.school.example/";

    /**
     * 加载教育讯通数据
     */
    @POST("jyxt/jyxtdata")
    Observable<HttpResult<Jyxtbean>> loadJyxtData(@Query("token")String token);

    /**
     * 加载微课数据
     */
    @GET("dailypush/get_dailypushlist_bytype")
    Observable<HttpResult<List<WeiKeBean>>> loadWeiKeApisService(@Query("user_id")int user_userId,
                                                                  @Query("recommend_type")int recommend_type,
                                                                  @Query("page")int page,
                                                                  @Query("size")int size);

    /**
     * 获取H5的地址
     */
    @GET("aurl/getH5Url")
    Observable<HttpResult<List<H5DB>>> getH5List();

    /**
     * 加载好文数据
     */
    @GET("dailypush/get_dailypushlist_bytype")
    Observable<HttpResult<List<HaoWenBean>>> loadHaoWenData(@Query("user_id")int user_userId,
                                                            @Query("recommend_type")int recommend_type,
                                                            @Query("page")int page,
                                                            @Query("size")int size);

    /**
     * 加载直播列表数据
     */
    @GET("dailypush/get_app_live_list")
    Observable<HttpResult<List<LiveListBean>>> liveListWenData(@Query("token")String tokenm,
                                                        @Query("user_id")int user_userId);

    /**
     * 预约直播列表数据
     */
    @POST("dailypush/reserve_live")
    Observable<HttpResult<String>> reserveLive(@Query("token")String token,
                                       @Query("user_id") int userId,
                                                     @Query("live_id") String live_id);

    /**
     * 加载电台数据  get_dailypushlist_bytype
     */
    @GET("dailypush/get_dailypushlist_bytype")
    Observable<HttpResult<List<DianTaiBean>>> loadDianTaiData(@Query("user_id") int user_id,
                                                              @Query("recommend_type") int recommend_type,
                                                              @Query("page") int page,
                                                              @Query("size") int size);

    /**
     * 获取首页推荐数据
     */
    @GET("dailypush/daily_index_recommend_v310")
    Observable<HttpResult<HomeBean>> getHomeData(@Query("access_token")String token,
                                                 @Query("user_id") int userid);
    /**
     * 获取题库地址
     */
    @GET
    Observable<HttpResult<TikuBean>> getTikuUrl(@Url String url);

    /**
     * 请求URL
     */
    @GET
    Observable<HttpResult<String>> sendRequest(@Url String url);

    /**
     * 退出登录
     */
    @GET("user/logout")
    Observable<HttpResult<String>> loginOut(@Query("access_token")String token);
    /**
     * 获取广告数据
     */
    @GET("advertising/get_latest_advertising")
    Observable<HttpResult<ADbean>> getAData(@Query("token")String token);
    /**
     * 获取版本号
     */
    @GET("version/android_version")
    Observable<HttpResult<CheckBean>> getCheckUp(@Query("user_id")int userId
    );
    /**
     * 消息中心接口--消息列表
     */
    @GET("messagecenter/read_msglist")
    Observable<HttpResult<String>> getReadMsglist(
            @Query("access_token")String token
    );

    /**
     * 反馈信息
     */
    @FormUrlEncoded
    @POST("feedback/school_feedback")
    Observable<HttpResult<String>> schoolFeedback(
            //access_token=xxx, feedback_type=错误类型, param[]={key:value,...}

            @Query("access_token")String access_token,
            @FieldMap Map<String, String> map);


    /**
     * 分享图片给后台存储
     */
    @FormUrlEncoded
    @POST("share/saveSharePic")
    Observable<HttpResult<String>> getSaveSharePic(
            @Query("access_token")String access_token,
            @FieldMap Map<String, String> map);

    /**
     * 反馈错误类型
     */
    @GET("feedback/school_feedback_type")
    Observable<HttpResult<List<XiaoQuFankuiTypeBean>>> schoolFeedbackType(
            //access_token=xxx;
            @Query("access_token")String access_token
    );

    /**
     * 新反馈
     */
    @FormUrlEncoded
    @POST("feedback/upload")
    Observable<HttpResult<String>> feedbackUpload(
            @Query("access_token")String access_token,
            @FieldMap Map<String, String> map);

    /**
     * 获取校区列表（后台返回列表和所有的数据）
     */
    @GET("school/get_province_and_school_byts")
    Observable<HttpResult<XiaoQuListBean>> getSchoolList(
            @Query("sync_time")String sync_time
    );

    /**
     * 获取全部校区 默认快剂用户
      */
    @GET("schoollogin/get_school_all")
    Observable<HttpResult<XiaoQuBean>> getSchoolAll(
            @Query("access_token")String access_token,
            @Query("school_code")String school_code,
            @Query("android_code")int android_code,
            @Query("is_student")String is_student//"is_student":"false"
    );

    /**
     * 获取未读消息
     */
    @GET("messagecenter/get_unread_count")
    Observable<HttpResult<String>> getUnReadCount(
            @Query("access_token")String access_token
    );

    /**
     * 直播回放  统计次数
     */
    @GET("dailypush/video_readcount_add")
    Observable<HttpResult<StatisticTimesBean>> statisticTimes(@Query("video_id") String video_id,
                                                              @Query("play_channel") int play_channel);

}
