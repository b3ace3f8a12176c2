/*
 * Holds a wheel adapter and the selected index. Setting the index only stores it and asks for a
 * redraw.
 */
package com.belvezo.answer.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvezo.answer.widget.wheel.adapter.WheelViewAdapter;

/**
 * A wheel to pick one of the adapter's items; listeners hear of changes and scrolling.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    /**
     * Stored exactly as given, with no check against the adapter's item count.
     */
    private int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        // Schedules a redraw so the new selection is shown.
        invalidate();
    }
}
