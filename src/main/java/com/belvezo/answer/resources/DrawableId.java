package com.belvezo.answer.resources;

import com.belvezo.answer.R;

/**
 * Drawable ids of the older version's web views, each equal to the id in R.
 */
public final class DrawableId {
    public static final int webProgress = R.drawable.web_progress;

    private DrawableId() {
    }
}
