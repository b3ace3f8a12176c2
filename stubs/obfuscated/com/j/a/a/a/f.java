// Stand-in under an obfuscated name the code was left with (com.j.a.a.a.f): a string check, handed on to TextUtils.
package com.j.a.a.a;

import android.text.TextUtils;

public class f {
    /** true when the text is null or empty */
    public static boolean a(String text) {
        return TextUtils.isEmpty(text);
    }
}
