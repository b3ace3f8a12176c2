// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers, kept in order. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }
}
