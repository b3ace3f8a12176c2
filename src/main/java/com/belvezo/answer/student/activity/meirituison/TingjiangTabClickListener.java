/*
 * Switches the daily picks pager to index 1, the audio page, which is the middle one of the three
 * tabs' pages.
 */
package com.belvezo.answer.student.activity.meirituison;

import android.view.View;

/** The tab of the audio: shows page 1. */
class TingjiangTabClickListener implements View.OnClickListener {
    private final MeirijingcaiListActivity activity;

    TingjiangTabClickListener(MeirijingcaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
