// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small working replacement on OkHttp 3.
package com.lidroid.xutils;

import android.content.Context;

/** xUtils 2's picture loader; the app only creates one. */
public class BitmapUtils {
    public BitmapUtils(Context context) {
    }
}
