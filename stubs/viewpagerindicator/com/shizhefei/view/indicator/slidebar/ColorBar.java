// Stand-in for ViewPagerIndicator 1.x (com.shizhefei), which Maven Central does not serve.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

/**
 * A plain coloured bar under the selected tab, height in px; its width is the tab's unless set.
 */
public class ColorBar {
    private final int color;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public int getHeight(int tabHeight) {
        return height;
    }

    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }
}
