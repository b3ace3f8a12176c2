package com.belvezo.answer.student;

/**
 * The attribute sets of the app's own views, by the names the views read them under.
 */
public final class StyleableRes {
    public static final class styleable {
        public static final int[] ImageTextButtonKS = R.styleable.ImageTextButtonKS;
    }
}
