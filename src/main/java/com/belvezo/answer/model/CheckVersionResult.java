/*
 * Wraps the version-check answer: a status code, a message and one version record, read through
 * getters and set through setters.
 */
package com.belvezo.answer.model;

import com.belvezo.answer.model.version.data;
import java.io.Serializable;

/**
 * Answer of public/show_download_info.
 */
public class CheckVersionResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private int code;
    private String msg;
    /**
     * Typed by the import as model.version.data, not the user class that has the same simple name.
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
