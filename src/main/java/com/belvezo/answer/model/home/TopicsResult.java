/*
 * Holds a status code, a message and a list of Topics, with plain getters and setters and no
 * checks.
 */
package com.belvezo.answer.model.home;

import java.util.List;

/**
 * Answer with a list of questions.
 */
public class TopicsResult {
    private int code;
    private String msg;
    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private List<Topics> data;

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

    public List<Topics> getData() {
        return data;
    }

    public void setData(List<Topics> data) {
        this.data = data;
    }
}
