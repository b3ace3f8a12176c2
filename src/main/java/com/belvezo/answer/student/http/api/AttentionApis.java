/*
 * Declares Retrofit endpoints for teacher details, the teacher list, the user's follow list,
 * following and unfollowing, and batch removal of follows. Every method returns an RxJava
 * Observable of HttpResult, so the GET is sent only when the Observable is subscribed, and each
 * new subscription sends it again. All arguments travel as URL query parameters, the access token
 * included.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.AttentionBean;
import com.belvezo.answer.student.modelbean.TeacherInfoBean;
import com.belvezo.answer.student.modelbean.TeacherListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Arguments bind to query names by position, so loadTeacherListData here takes page, size, user_id
 * while the same endpoint in SideApis takes user_id first; all are ints, so swapped arguments
 * compile and send wrong values.
 */
public interface AttentionApis {
    String HOST = "http://api.school.example/";

    /**
     * 获取老师详情
     */
    @GET("teacher/teacher_info")
    Observable<HttpResult<TeacherInfoBean.TeacherInfo>> loadTeacherInfoData(@Query("teacher_id")int teacher_id,@Query("user_id")int user_id);

    /**
     *  获取我定X获取老师列表
     */
    @GET("teacher/teacher_list_android_v150")
    Observable<HttpResult<List<TeacherListBean>>> loadTeacherListData(@Query("page")int page,
                                                                   @Query("size")int size,
                                                                   @Query("user_id")int user_id);

    /**
     * 加载个人关注接口
     */
    @GET("userinfo/myAttentionList")
    Observable<HttpResult<List<AttentionBean>>> loadAttentionData(@Query("access_token")String token,
                                                                   @Query("page")int page,
                                                                   @Query("size")int size);
    /**
     * 取消关注主播
     */
    @GET("topicslogin/unattention_user")
    Observable<HttpResult<String>> unAttentionTeacher(@Query("access_token")String token,
                                                      @Query("target_tuid")int target_tuid);
    /**
     * 关注主播
     */
    @GET("topicslogin/attention_user")
    Observable<HttpResult<String>> attentionTeacher(@Query("access_token")String token,
                                                      @Query("target_tuid")int target_tuid);


    /**
     * 删除个人关注批量
     */
    @GET("userinfo/deleteAttentionBatch")
    Observable<HttpResult<String>> removeAttentionDatas(@Query("access_token")String access_token,
                                                       @Query("_ids")String _ids);
}
