// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small working replacement on OkHttp 3.
package com.lidroid.xutils.exception;

/** A failed request: the HTTP status (0 when none came) and the reason. */
public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
