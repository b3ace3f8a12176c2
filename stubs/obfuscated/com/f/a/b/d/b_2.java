// Stand-in under an obfuscated name the code was left with (com.f.a.b.d.b_2): Universal Image Loader's ImageDownloader,
// whose Scheme (a_2) it hands on to.
package com.f.a.b.d;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public interface b_2 {

    /** ImageDownloader.Scheme */
    enum a_2 {
        HTTP(ImageDownloader.Scheme.HTTP), FILE(ImageDownloader.Scheme.FILE), DRAWABLE(ImageDownloader.Scheme.DRAWABLE);

        private final ImageDownloader.Scheme scheme;

        a_2(ImageDownloader.Scheme scheme) {
            this.scheme = scheme;
        }

        /** wrap */
        public String b(String path) {
            return scheme.wrap(path);
        }
    }
}
