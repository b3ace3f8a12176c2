/*
 * Switches the daily picks pager to index 2, the articles page, which is the last of the three
 * tabs' pages.
 */
package com.belvezo.answer.student.activity.meirituison;

import android.view.View;

/** The tab of the articles: shows page 2. */
class GoodTextTabClickListener implements View.OnClickListener {
    private final MeirijingcaiListActivity activity;

    GoodTextTabClickListener(MeirijingcaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
