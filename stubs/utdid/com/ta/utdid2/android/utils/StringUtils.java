// Stand-in for the string helper of an analytics SDK (com.ta.utdid2), which is not served: the one check the app calls, handed on to TextUtils.
package com.ta.utdid2.android.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
