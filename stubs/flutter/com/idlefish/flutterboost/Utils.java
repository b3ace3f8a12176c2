// Stand-in for FlutterBoost (com.idlefish.flutterboost), which is not served: only what com.mirenor.librarys calls.
package com.idlefish.flutterboost;

import java.util.Map;

public class Utils {
    /** The url with the parameters appended as a query. */
    public static String assembleUrl(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }
}
