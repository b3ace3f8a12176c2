/*
 * Server answer that carries only a code and texts, convertible to a data-less BaseResponse.
 */
package com.mirenor.librarys.base.http;

import java.io.Serializable;

/** An answer without data. */
public class SimpleResponse implements Serializable {
    public int code;
    public String msg;
    public String message;

    /**
     * Copies code, msg and message across; data is left at its default null.
     */
    public BaseResponse<Void> toBaseResponse() {
        BaseResponse<Void> response = new BaseResponse<>();
        response.code = code;
        response.msg = msg;
        response.message = message;
        return response;
    }
}
