// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small working replacement on OkHttp 3.
package com.lidroid.xutils.http;

import okhttp3.Call;

/** A request under way. */
public class HttpHandler<T> {
    public Call call;

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
