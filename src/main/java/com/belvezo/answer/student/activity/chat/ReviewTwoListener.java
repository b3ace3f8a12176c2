package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * Picks or drops the second reason of a bad rating.
 */
class ReviewTwoListener implements View.OnClickListener {
    private final SChatActivity activity;

    ReviewTwoListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reviewTwoSelected = !activity.reviewTwoSelected;
        v.setSelected(activity.reviewTwoSelected);
    }
}
