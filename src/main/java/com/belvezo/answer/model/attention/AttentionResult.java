/*
 * Holds a status code, a message and a list of Attention entries, with plain getters and setters
 * and no checks.
 */
package com.belvezo.answer.model.attention;

import java.util.List;

/**
 * Answer of teacher/attentionList: one page of a teacher's followers.
 */
public class AttentionResult {
    private int code;
    private String msg;
    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private List<Attention> data;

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

    public List<Attention> getData() {
        return data;
    }

    public void setData(List<Attention> data) {
        this.data = data;
    }
}
