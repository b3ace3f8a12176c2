/*
 * Makes "very satisfied" the only chosen rating. The three rating flags that the submit button
 * reads and the three icons' selected states are set together, and the reasons panel is hidden
 * through the chat screen.
 */
package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * Rates the answer "very satisfied"; the reasons of a bad rating go.
 */
class VeryGoodIconListener implements View.OnClickListener {
    private final SChatActivity activity;

    VeryGoodIconListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noGoodSelected = false;
        activity.goodSelected = false;
        activity.veryGoodSelected = true;
        activity.noGoodIcon.setSelected(false);
        activity.goodIcon.setSelected(false);
        activity.veryGoodIcon.setSelected(true);
        activity.hideNoGoodReason();
    }
}
