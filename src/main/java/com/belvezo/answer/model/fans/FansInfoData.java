/*
 * Holds a status code, a message and the user's page as a FansInfo, with plain getters and
 * setters.
 */
package com.belvezo.answer.model.fans;

/**
 * Answer of topics/fansInfo.
 */
public class FansInfoData {
    private int code;
    private String msg;
    /**
     * Null until it is set; FansInfo.init can copy it into another page.
     */
    private FansInfo data;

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

    public FansInfo getData() {
        return data;
    }

    public void setData(FansInfo data) {
        this.data = data;
    }
}
