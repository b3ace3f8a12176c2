package com.belvezo.answer.utils;

import com.f.a.b.c_2;

/**
 * Display options of the picture pager.
 */
public class ImageOptionsFactory {

    /** The list's options: the drawable while loading and on failure. */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions createOptions(int placeholder) {
        return ImageLoaderUtil.getListOptions(placeholder);
    }

    /** Options that show the drawable while loading and on failure. */
    public static c_2 createDisplayOptions(int placeholder) {
        return new c_2(ImageLoaderUtil.getListOptions(placeholder));
    }
}
