/*
 * Wraps the user/info answer: a status code, a message and the user record, with plain getters and
 * setters.
 */
package com.belvezo.answer.model;

import com.belvezo.answer.model.userinfo.data;
import java.io.Serializable;

/**
 * Answer of user/info.
 */
public class UserInfoResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private int code;
    private String msg;
    /**
     * Typed by the import as model.userinfo.data, which is distinct from the version class also
     * named data.
     */
    private data data;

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

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }
}
