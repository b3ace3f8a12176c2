/*
 * Requests SMS codes for registration and for password recovery; each GET passes the phone and a
 * verifyCode in the query and a caller-supplied Cookie header.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The two methods differ only in path, security_v310 or security_psw_v310, so choosing the method
 * chooses the flow.
 */
public interface PicCodeApis {
    String HOST = "http://sso.academy.example/";

    /**
     * 2、注册时候可用短信接口
     */
    @GET("security_v310")
    Observable<HttpResult<String>> getMsgCode_Register(@Header("Cookie") String cookie,
                                                       @Query("phone") String phone,
                                                       @Query("verifyCode") String verifyCode);
    /**
     * 3、获取密码时候可用短信接口
     */
    @GET("security_psw_v310")
    Observable<HttpResult<String>> getMsgCode_Psw(@Header("Cookie") String cookie,
                                                  @Query("phone") String phone,
                                                  @Query("verifyCode") String verifyCode);


}
