package com.belvezo.answer.photo;

import android.net.Uri;

/**
 * How a picture is cropped: where the result goes and its size.
 */
public class CropParams {
    public Uri uri;
    public int outputX = 300;
    public int outputY = 300;
    public int aspectX = 1;
    public int aspectY = 1;
}
