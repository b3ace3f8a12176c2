// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only what the app calls.
package com.iflytek.cloud;

public class SpeechError {
    private final int errorCode;
    private final String description;

    SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    /** The description, with the error code when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
