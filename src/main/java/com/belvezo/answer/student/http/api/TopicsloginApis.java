/*
 * Declares the Retrofit endpoints a client calls under the topicslogin path. Form posts submit or
 * resubmit topic data, reply to a topic and end one. GET calls read counts, topic lists, topic
 * details, tip amounts and waiting data, or collect, uncollect and remove a topic by topic_id.
 * Every method sends the caller's token as the access_token query parameter and returns an RxJava
 * 1 Observable of HttpResult around a bean, a list or a plain value, so the Retrofit instance
 * needs an RxJava call adapter and a converter for these types. In the POST methods the map passed
 * to @FieldMap becomes the form body, while the token stays in the URL.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.modelbean.ChatEvaluateOkBean;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;
import com.belvezo.answer.student.modelbean.SubListBean;
import com.belvezo.answer.student.modelbean.TopicChatBean;
import com.belvezo.answer.student.modelbean.TopicFreeNumBean;
import com.belvezo.answer.student.modelbean.TopicListBean;
import com.belvezo.answer.student.modelbean.WaitBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TopicsloginApis {
    /**
     * When this is used as the Retrofit base URL, the trailing slash is required, because Retrofit
     * refuses a base URL whose path does not end in a slash. The slash also lets a relative path
     * such as reSubmit_v200 resolve beneath the topicslogin segment, while a path starting with a
     * slash would resolve from the host root instead.
     */
    String HOST = "http://api.qa-service.example/topicslogin/";

    /**
     * 二次问题
     */
    @FormUrlEncoded
    @POST("reSubmit_v200")
    Observable<HttpResult<String>> postReSubmit_v200(
            @Query("access_token") String paramsMap,
            @FieldMap Map<String, String> map

    );
    /**
     * 圈子添加
     */
    @FormUrlEncoded
    @POST("topics_add_v300")
    Observable<HttpResult<String>> getTopicsSumbit(
            @Query("access_token") String paramsMap,
            @FieldMap Map<String, String> map

    );

    /**
     * 圈子剩余数量
     */
    @GET("topics_free_num")
    Observable<HttpResult<TopicFreeNumBean>> getTopicsFreeNum(
            @Query("access_token") String paramsMap
    );

    /**
     * page and size go out as plain integers in declaration order, so page 2 with size 10 gives
     * the query access_token=T&page=2&size=10. Nothing here offsets the numbers, so whatever
     * numbering the caller uses is sent unchanged.
     */
    @GET("myTopicList_v310")
    Observable<HttpResult<List<TopicListBean>>> getMyTopicList_v310(
            @Query("access_token") String paramsMap,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * tip获取问题列表
     *
     * @param tip
     * @param page
     * @param size
     * @return
     */
    @GET("tips_topic_list_v310")
    Observable<HttpResult<List<SubListBean>>> getTips_topic_list_v310(
            @Query("access_token") String paramsMap,
            @Query("tip") int tip,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 圈子收藏
     *
     * @param paramsMap access_token
     * @return
     */
    @GET("collection_topic")
    Observable<HttpResult<String>> getCollection_topic(
            @Query("access_token") String paramsMap,
            @Query("topic_id") String topic_id
    );

    /**
     * 圈子取消收藏
     *
     * @param paramsMap access_token
     * @return
     */
    @GET("uncollection_topic")
    Observable<HttpResult<String>> getUncollection_topic(
            @Query("access_token") String paramsMap,
            @Query("topic_id") String topic_id
    );

    /**
     * 学生删除正在进行或结束的问题
     * @param paramsMap
     * @param topic_id
     * @return
     */
    @GET("remove_topic_v200")
    Observable<HttpResult<Boolean>> getRemove_topic_v200(
            @Query("access_token") String paramsMap,
            @Query("topic_id") String topic_id
    );


    /**
     * 打赏列表
     * @param paramsMap
     * @return
     */
    @GET("getTipType")
    Observable<HttpResult<List<DaShangMoneyBean>>> getTipType(
            @Query("access_token") String paramsMap
    );


    /**
     * 获取圈子的详情聊天数据
     * @param accessToken
     * @param topic_id
     * @return
     */
    @GET("getTopicsInfo_v200")
    Observable<HttpResult<TopicChatBean>> getTopicsInfo_v200(
            @Query("access_token") String accessToken,
            @Query("topic_id") String topic_id
    );

    /**
     * 圈子回复
     * @param accessToken
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("topicReply")
    Observable<HttpResult<ChatBean>> getTopicsAdd(
            @Query("access_token") String accessToken,
            @FieldMap Map<String, String> paramsMap
    );


    /**
     * 学生结束问题
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST("student_end_topic")
    Observable<HttpResult<ChatEvaluateOkBean>> getStudentEndTopic(
            @Query("access_token") String accessToken,
            @FieldMap Map<String, String> paramsMap
    );
    /**
     * 学生综合评价通过后的等待中
     */
    @GET("topic_times")
    Observable<HttpResult<WaitBean>> getTopicTimesJson(
            @Query("access_token") String accessToken,
            @Query("topic_id") String topic_id
    );
}
