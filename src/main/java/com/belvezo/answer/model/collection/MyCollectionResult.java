/*
 * Holds a status code, a message and a list of MyCollection entries, with plain getters and
 * setters and no checks.
 */
package com.belvezo.answer.model.collection;

import java.util.List;

/**
 * Answer of userinfo/myCollectionList: one page of the user's collected questions.
 */
public class MyCollectionResult {
    private int code;
    private String msg;
    /**
     * Null until it is set or filled, so check it before iterating.
     */
    private List<MyCollection> data;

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

    public List<MyCollection> getData() {
        return data;
    }

    public void setData(List<MyCollection> data) {
        this.data = data;
    }
}
