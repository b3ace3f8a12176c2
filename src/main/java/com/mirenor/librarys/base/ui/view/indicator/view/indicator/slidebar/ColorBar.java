package com.mirenor.librarys.base.ui.view.indicator.view.indicator.slidebar;

import android.content.Context;

/** The line under the selected tab: its colour, height and how much narrower than the tab it is. */
public class ColorBar {
    private final int color;
    private final int height;
    private int reduceWidth;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public void setReduceWidth(int reduceWidth) {
        this.reduceWidth = reduceWidth;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public int getReduceWidth() {
        return reduceWidth;
    }
}
