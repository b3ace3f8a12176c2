package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * The finish popup's "ask on": the popup goes and the chat stays.
 */
class FinishAgainListener implements View.OnClickListener {
    private final SChatActivity activity;

    FinishAgainListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishPopup.dismiss();
    }
}
