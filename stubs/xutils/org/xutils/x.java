// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils;

import org.xutils.http.HttpManagerImpl;

/** Entry point of xUtils 3: x.http() sends requests. */
public final class x {
    private static final HttpManager HTTP = new HttpManagerImpl();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }
}
