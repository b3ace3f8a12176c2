/*
 * Gives the selected tab one text colour and every other tab another; ScrollIndicatorView calls
 * onTransition for each tab on every selection.
 */
package com.mirenor.librarys.base.ui.view.indicator.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

/** Colours the tabs' texts: the selected one and the others. */
public class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;

    /**
     * Returns this so the call can be chained when the listener is created.
     */
    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public void onTransition(View tab, boolean selected) {
        // Only tabs that are TextViews themselves are recoloured; any other view is left
        // unchanged.
        TextView text = tab instanceof TextView ? (TextView) tab : null;
        if (text != null) {
            text.setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
