// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served: only what the app calls.
package com.iflytek.cloud;

/**
 * A recognized text, as the SDK's JSON: {"sn":1,"ls":true,"ws":[{"cw":[{"w":"text"}]}]} (sn the
 * number of the piece, ls whether it is the last, ws the words with their candidates cw).
 */
public class RecognizerResult {
    private final String resultString;

    RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
