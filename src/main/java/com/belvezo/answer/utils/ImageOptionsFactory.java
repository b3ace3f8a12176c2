package com.belvezo.answer.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options of the picture pager.
 */
public class ImageOptionsFactory {

    /** The list's options: the drawable while loading and on failure. */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions createOptions(int placeholder) {
        return ImageLoaderUtil.getListOptions(placeholder);
    }

    /** Options that show the drawable while loading and on failure. */
    public static DisplayImageOptions createDisplayOptions(int placeholder) {
        return ImageLoaderUtil.getListOptions(placeholder);
    }
}
