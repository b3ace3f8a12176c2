/*
 * Switches the daily picks pager to index 0, the videos page, which is the first of the three
 * tabs' pages.
 */
package com.belvezo.answer.student.activity.meirituison;

import android.view.View;

/** The tab of the videos: shows page 0. */
class ZhiboTabClickListener implements View.OnClickListener {
    private final MeirijingcaiListActivity activity;

    ZhiboTabClickListener(MeirijingcaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
