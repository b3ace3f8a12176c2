/*
 * Copies the resultStatus, result and memo entries out of a payment result map. A null map or a
 * missing key leaves that field null, which toString prints as "null".
 */
package com.mirenor.librarys.main.alipay;

import java.util.Map;

/** Alipay's answer to a payment: resultStatus ("9000" paid, "6001" cancelled), result and memo. */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
