/*
 * The outer shape of an API response, with data typed by T. It has no setters, so its fields are
 * filled by reflection, as Gson does.
 */
package com.belvezo.answer.student.entity;

/**
 * 接口返回的外层: code为结果码(ApiException.OK为成功), msg为提示信息, data为数据
 */
public class HttpResult<T> {

    private int code;//结果码
    private String msg;//提示信息
    private T data;//数据

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
