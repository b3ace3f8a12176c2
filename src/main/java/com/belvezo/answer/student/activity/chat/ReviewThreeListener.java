package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * Picks or drops the third reason of a bad rating.
 */
class ReviewThreeListener implements View.OnClickListener {
    private final SChatActivity activity;

    ReviewThreeListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reviewThreeSelected = !activity.reviewThreeSelected;
        v.setSelected(activity.reviewThreeSelected);
    }
}
