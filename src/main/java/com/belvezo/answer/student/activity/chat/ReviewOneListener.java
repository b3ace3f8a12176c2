package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * Picks or drops the first reason of a bad rating.
 */
class ReviewOneListener implements View.OnClickListener {
    private final SChatActivity activity;

    ReviewOneListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reviewOneSelected = !activity.reviewOneSelected;
        v.setSelected(activity.reviewOneSelected);
    }
}
