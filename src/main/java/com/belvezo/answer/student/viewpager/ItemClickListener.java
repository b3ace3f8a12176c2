package com.belvezo.answer.student.viewpager;

import android.view.View;

/**
 * A carousel picture tapped: the carousel's listener hears which item (the extra first and last pages
 * of a looping carousel stand for the last and first items).
 */
class ItemClickListener implements View.OnClickListener {
    private final CycleViewPager pager;

    ItemClickListener(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        int index = pager.imageViews.indexOf(v);
        if (pager.isLooping()) {
            int count = pager.items.size();
            index = (index - 1 + count) % count;
        }
        if (index >= 0 && index < pager.items.size()) {
            pager.itemClickListener.onItemClick(pager.items.get(index), index, v);
        }
    }
}
