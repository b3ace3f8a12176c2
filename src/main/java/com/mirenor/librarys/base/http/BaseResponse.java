package com.mirenor.librarys.base.http;

import java.io.Serializable;

/** The server's answer: a code (1 or 200 = done), a text (msg or message) and the data. */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public String message;
    public T data;
}
