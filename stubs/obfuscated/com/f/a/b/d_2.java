// Stand-in under an obfuscated name the code was left with (com.f.a.b.d_2): Universal Image Loader's ImageLoader, and hands on to it.
package com.f.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** ImageLoader.getInstance() */
    public static d_2 a() {
        return INSTANCE;
    }

    /** init(configuration) */
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView imageView, c_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options == null ? null : options.options);
    }
}
