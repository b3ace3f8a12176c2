package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * The finish popup's "finish and evaluate": the evaluation popup replaces it.
 */
class FinishListener implements View.OnClickListener {
    private final SChatActivity activity;

    FinishListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishPopup.dismiss();
        activity.showEvaluatePopup(activity.chatListView,
                View.inflate(activity, com.belvezo.answer.student.R.layout.popup_chat_evaluate, null), 0);
    }
}
