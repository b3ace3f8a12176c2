package com.belvezo.answer.student.activity;

import android.view.View;

/** The message centre's bell: loads the messages anew from the first page. */
class MessNotifyListener implements View.OnClickListener {
    private final MessActivity activity;

    MessNotifyListener(MessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRefresh();
    }
}
