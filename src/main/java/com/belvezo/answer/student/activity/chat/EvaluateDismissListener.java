/*
 * Clears the chat screen's reference to the evaluation popup once the popup is dismissed, so later
 * null checks see it as gone.
 */
package com.belvezo.answer.student.activity.chat;

import android.widget.PopupWindow;

/**
 * The evaluation popup is gone.
 */
class EvaluateDismissListener implements PopupWindow.OnDismissListener {
    private final SChatActivity activity;

    EvaluateDismissListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.evaluatePopup = null;
    }
}
