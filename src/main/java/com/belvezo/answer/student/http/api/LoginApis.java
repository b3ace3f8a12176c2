/*
 * Declares the sign-on calls for login, registration, password reset, user info and a shop
 * request. Login, register and reset are GETs that place the user name, the password and, where
 * used, the security code in the URL query string.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.modelbean.LoginBean;
import com.belvezo.answer.student.modelbean.LoginUserInfoBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface LoginApis {
    String HOST = "http://sso.academy.example/";
    /**
     * 登录接口
     */
    @GET("login/")
    Observable<HttpResult<LoginBean>> getLgoin(
            @Query("user_name")String user_name,
            @Query("password")String password,
            @Query("priv")int priv,//1->判断是否认证 0 判断是否有作业班
            @Query("latitude")double latitude,
            @Query("longitude")double longitude
    );

    /**
     * 我的商城
     */
    @POST
    Observable<HttpResult<String>> getMyShop(@Url String url);

    /**
     * 获取INFO
     */
    @GET("user/info")
    Observable<HttpResult<LoginUserInfoBean>> getBaseInfo(@Query("access_token")String token);

    /**
     * 注册接口
     */
    @GET("register/")
    Observable<HttpResult<String>> getRegister(
            @Query("nick_name")String nick_name,
            @Query("user_name")String user_name,
            @Query("password")String password,
            @Query("security")String security,//6位数字
            @Query("channel")String channel//"key":默认支持360的下载渠道的key
    );

    /**
     * 重置密码
     */
    @GET("resetpsw/")
    Observable<HttpResult<String>> getResettingPsw(
            @Query("user_name")String user_name,
            @Query("password")String password,
            @Query("security")String security
    );
}
