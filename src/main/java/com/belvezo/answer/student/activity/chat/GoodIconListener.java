/*
 * Makes "satisfied" the only chosen rating. The three flags that the submit button reads and the
 * three icons' selected states are set together so they stay in step, and the reasons panel is
 * hidden.
 */
package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * Rates the answer "satisfied"; the reasons of a bad rating go.
 */
class GoodIconListener implements View.OnClickListener {
    private final SChatActivity activity;

    GoodIconListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noGoodSelected = false;
        activity.goodSelected = true;
        activity.veryGoodSelected = false;
        activity.noGoodIcon.setSelected(false);
        activity.goodIcon.setSelected(true);
        activity.veryGoodIcon.setSelected(false);
        activity.hideNoGoodReason();
    }
}
