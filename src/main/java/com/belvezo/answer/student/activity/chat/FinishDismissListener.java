/*
 * Clears the chat screen's reference to the finish popup once the popup is dismissed, so the field
 * is null after the popup has closed.
 */
package com.belvezo.answer.student.activity.chat;

import android.widget.PopupWindow;

/**
 * The finish popup is gone.
 */
class FinishDismissListener implements PopupWindow.OnDismissListener {
    private final SChatActivity activity;

    FinishDismissListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finishPopup = null;
    }
}
