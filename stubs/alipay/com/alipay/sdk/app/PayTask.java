// Stand-in for the Alipay SDK (com.alipay.sdk), which is not served: only what the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order with Alipay. No payment server is reached: every payment ends as cancelled by the
 * user (resultStatus 6001) unless a test's own call says otherwise through {@link #setNextResult}.
 */
public class PayTask {
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** The status that the next payment ends with, e.g. "9000" for paid; used once. */
    public static void setNextResult(String resultStatus) {
        nextStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }
}
