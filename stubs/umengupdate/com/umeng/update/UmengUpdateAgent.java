// Stand-in for the Umeng update SDK (com.umeng.update), which is discontinued and not served: a plain stand-in. It never finds an update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void update(Context context) {
    }

    public static void forceUpdate(Context context) {
    }
}
