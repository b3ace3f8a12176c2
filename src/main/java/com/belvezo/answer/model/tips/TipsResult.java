/*
 * Holds a status code, a message and one Tips value for the user's fields and tags, with plain
 * getters and setters.
 */
package com.belvezo.answer.model.tips;

/**
 * Answer with the user's two fields and their tags.
 */
public class TipsResult {
    private int code;
    private String msg;
    /**
     * Null until it is set, so check it before use.
     */
    private Tips data;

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

    public Tips getData() {
        return data;
    }

    public void setData(Tips data) {
        this.data = data;
    }
}
