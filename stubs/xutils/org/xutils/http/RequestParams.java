// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** Address and parameters of a request: query parameters go into the address, body parameters into a form (multipart when a file is among them). */
public class RequestParams {
    private final String uri;
    final Map<String, String> query = new LinkedHashMap<String, String>();
    final Map<String, Object> body = new LinkedHashMap<String, Object>();

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addQueryStringParameter(String name, String value) {
        query.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        body.put(name, value);
    }

    public void addBodyParameter(String name, File value) {
        body.put(name, value);
    }


    @Override
    public String toString() {
        return uri;
    }
}
