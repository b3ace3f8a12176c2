package com.belvezo.answer.student.activity;

import android.widget.TabHost;

/** The wallet's tabs: the chosen one is shown as chosen. */
class TabChangeListener implements TabHost.OnTabChangeListener {
    private final Activity_wallet activity;

    TabChangeListener(Activity_wallet activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.updateTabStyles(activity.tabHost);
    }
}
