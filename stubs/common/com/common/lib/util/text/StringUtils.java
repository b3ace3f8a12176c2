// Stand-in for a small text helper library (com.common.lib), which is not served: only what the app calls.
package com.common.lib.util.text;

import android.text.TextUtils;

public class StringUtils {
    /** true when the text is null or empty */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
