// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
// i is an obfuscated name the code was left with for UMImage.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class i extends UMImage {
    public i(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public i(Context context, String url) {
        super(context, url);
    }
}
