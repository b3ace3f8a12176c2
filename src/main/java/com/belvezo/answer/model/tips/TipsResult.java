package com.belvezo.answer.model.tips;

import java.util.List;

/**
 * Answer with the fields and their tags.
 */
public class TipsResult {
    private int code;
    private String msg;
    private List<Industry> data;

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

    public List<Industry> getData() {
        return data;
    }

    public void setData(List<Industry> data) {
        this.data = data;
    }
}
