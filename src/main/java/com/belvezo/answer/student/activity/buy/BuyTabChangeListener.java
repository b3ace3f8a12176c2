package com.belvezo.answer.student.activity.buy;

import android.widget.TabHost;

/** The orders' tabs: the chosen one is shown as chosen. */
class BuyTabChangeListener implements TabHost.OnTabChangeListener {
    private final BuyActivity activity;

    BuyTabChangeListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.updateTabStyles(activity.tabHost);
    }
}
