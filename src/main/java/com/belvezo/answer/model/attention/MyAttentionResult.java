/*
 * Holds a status code, a message and a list of MyAttention entries, with plain getters and setters
 * and no checks.
 */
package com.belvezo.answer.model.attention;

import java.util.List;

/**
 * Answer of userinfo/myAttentionList: one page of the teachers the user follows.
 */
public class MyAttentionResult {
    private int code;
    private String msg;
    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private List<MyAttention> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MyAttention> getData() {
        return data;
    }

    public void setData(List<MyAttention> data) {
        this.data = data;
    }
}
