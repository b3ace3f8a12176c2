/*
 * A grid layout manager whose vertical scrolling can be switched off, so that a wrap_content list
 * inside a scrolling parent moves with that parent. Scrolling is on by default, and
 * setScrollEnabled takes effect the next time canScrollVertically is asked.
 */
package com.belvezo.answer.student.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在ScrollView中的网格列表用：高度为wrap_content的RecyclerView由自动测量（auto-measure）
 * 在不限高的测量下布局并量出全部条目，列表自身可以关闭滑动，随外层一起滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so turning the flag on cannot make a horizontal grid scroll
        // vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
