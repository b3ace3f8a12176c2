/*
 * Sets a list's height to the sum of its rows' measured heights plus the dividers between them, so
 * the list shows every row at once instead of scrolling on its own.
 */
package com.belvezo.answer.activity.userinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Sizes a list whose height wraps its content (one inside a scrolling page) to the height of all its rows.
 */
public class ListViewHelper {

    /**
     * This set records the lists already sized; its weak keys let a list that is no longer used be
     * collected.
     */
    private static final Set<ListView> SIZED = Collections.newSetFromMap(new WeakHashMap<ListView, Boolean>());

    public static void adjust(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // After the first sizing the list's height is a fixed number rather than WRAP_CONTENT, and
        // membership in SIZED lets later calls resize it.
        if (adapter == null || params == null || (params.height != ViewGroup.LayoutParams.WRAP_CONTENT && !SIZED.contains(listView))) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        // There is one divider between each pair of rows: three rows of 100 px with 2 px dividers
        // give 300 + 2 × 2 = 304, and no rows give 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        SIZED.add(listView);
    }
}
