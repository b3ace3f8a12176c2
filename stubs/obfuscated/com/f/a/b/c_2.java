// Stand-in under an obfuscated name the code was left with (com.f.a.b.c_2): Universal Image Loader's DisplayImageOptions, which it carries.
package com.f.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    final DisplayImageOptions options;

    public c_2(DisplayImageOptions options) {
        this.options = options;
    }
}
