/*
 * Declares multipart POST uploads of one file or several, with the access token in the URL query
 * and extra form values sent as named body parts.
 */
package com.belvezo.answer.student.http.api;

import com.belvezo.answer.student.entity.HttpResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * In uploadFiles both PartMap arguments feed the same multipart body, each map key becoming a part
 * name, so a key used in both maps produces two parts with that name.
 */
public interface FileUpApis {
    String HOST = "http://file.school.example/";

    /**
     * 上传图片接口
     */
    @Multipart
    @POST("upload/upload_v150")
    Observable<HttpResult<String>> uploadFile(@Query("access_token") String token,
                                              @Part MultipartBody.Part file,
                                              @PartMap Map<String, RequestBody> params);

    /**
     * 上传多张图片接口
     */
    @Multipart
    @POST("upload/uploads_v150")
    Observable<HttpResult<String>> uploadFiles(@Query("access_token") String token,
                                               @PartMap Map<String, RequestBody> files,
                                               @PartMap Map<String, RequestBody> params);
}
