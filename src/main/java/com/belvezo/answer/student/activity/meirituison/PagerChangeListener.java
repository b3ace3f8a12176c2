/*
 * Keeps the three tabs in step with the pager. The tab order in the array must match the page
 * order: the tab whose index equals the shown page turns selected and green, and the others turn
 * gray. For example, page 1 marks only the audio tab.
 */
package com.belvezo.answer.student.activity.meirituison;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belvezo.answer.student.R;

/** The page shown: its tab (videos, audio, articles) is marked. */
class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final MeirijingcaiListActivity activity;

    PagerChangeListener(MeirijingcaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TextView[] tabs = {activity.zhiboTab, activity.tingjiangTab, activity.goodTab};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(activity.getResources().getColor(i == position ? R.color.green : R.color.gray));
        }
    }
}
