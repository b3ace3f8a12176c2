// Stand-in under an obfuscated name the code was left with (com.f.a.b.c_2): Universal Image Loader's DisplayImageOptions, which it carries.
package com.f.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    final DisplayImageOptions options;

    public c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** DisplayImageOptions.Builder */
    public static class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** showImageOnLoading */
        public a_2 a(int res) {
            builder.showImageOnLoading(res);
            return this;
        }

        /** showImageForEmptyUri */
        public a_2 c(int res) {
            builder.showImageForEmptyUri(res);
            return this;
        }

        /** showImageOnFail */
        public a_2 d(int res) {
            builder.showImageOnFail(res);
            return this;
        }

        /** cacheInMemory */
        public a_2 b(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        /** build */
        public c_2 d() {
            return new c_2(builder.build());
        }
    }
}
