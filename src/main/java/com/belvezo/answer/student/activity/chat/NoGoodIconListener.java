/*
 * Makes "not satisfied" the only chosen rating by setting the three rating flags and icon states
 * together, and shows the reasons panel. Reasons picked earlier keep their state, and only this
 * rating sends them.
 */
package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * Rates the answer "not satisfied"; the reasons to pick from show.
 */
class NoGoodIconListener implements View.OnClickListener {
    private final SChatActivity activity;

    NoGoodIconListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noGoodSelected = true;
        activity.goodSelected = false;
        activity.veryGoodSelected = false;
        activity.noGoodIcon.setSelected(true);
        activity.goodIcon.setSelected(false);
        activity.veryGoodIcon.setSelected(false);
        activity.noGoodReasonLayout.setVisibility(View.VISIBLE);
    }
}
