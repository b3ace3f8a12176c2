// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small working replacement on OkHttp 3.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Body parameters of a request: sent as a form, or as multipart when a file is among them. */
public class RequestParams {
    private final Map<String, Object> body = new LinkedHashMap<String, Object>();

    public void addBodyParameter(String name, String value) {
        body.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        body.put(name, file);
    }

    public RequestBody body() {
        boolean files = false;
        for (Object v : body.values()) {
            files |= v instanceof File;
        }
        if (!files) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : body.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                multi.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                multi.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }
        }
        return multi.build();
    }
}
