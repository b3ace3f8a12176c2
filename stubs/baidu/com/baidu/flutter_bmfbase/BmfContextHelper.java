// Stand-in for the Baidu map Flutter plug-in (com.baidu.flutter_bmfbase), which is not served: only what the app calls.
package com.baidu.flutter_bmfbase;

import android.content.Context;

/** Holds the context the map plug-in works with. */
public class BmfContextHelper {
    public static Context sContext;
}
