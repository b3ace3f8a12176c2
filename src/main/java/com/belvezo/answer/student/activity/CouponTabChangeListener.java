package com.belvezo.answer.student.activity;

import android.widget.TabHost;

/** The coupons' tabs: the chosen one is shown as chosen. */
class CouponTabChangeListener implements TabHost.OnTabChangeListener {
    private final YouHuiQuanActivity activity;

    CouponTabChangeListener(YouHuiQuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.updateTabStyles(activity.tabHost);
    }
}
