// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils.common.util;

import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
