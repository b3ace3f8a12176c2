package com.belvezo.answer.utils;

import com.belvezo.answer.R;

/**
 * Pictures the older web pages share, each equal to the id in R.
 */
public final class DrawableRes {
    public static final int shareIcon = R.drawable.share_icon;
    public static final int shareImage = R.drawable.share_image;
    public static final int shareThumb = R.drawable.share_thumb;

    private DrawableRes() {
    }
}
