// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils;

import org.xutils.http.HttpManagerImpl;
import org.xutils.view.ViewInjectorImpl;

/** Entry point of xUtils 3: x.http() sends requests, x.view() sets layouts and views. */
public final class x {
    private static final HttpManager HTTP = new HttpManagerImpl();
    private static final ViewInjector VIEW = new ViewInjectorImpl();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static ViewInjector view() {
        return VIEW;
    }
}
