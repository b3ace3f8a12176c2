// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A picture to share: a drawable resource of the app or the address of a picture. */
public class UMImage {
    private int resId;
    private String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** The drawable resource, 0 for a picture given by address. */
    public int getResId() {
        return resId;
    }

    /** The picture's address, null for a drawable resource. */
    public String asUrlImage() {
        return url;
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
