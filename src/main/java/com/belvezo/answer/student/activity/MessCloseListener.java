/*
 * Closes the message centre by finishing the activity it holds when the view this listener is set
 * on is clicked.
 */
package com.belvezo.answer.student.activity;

import android.view.View;

/** The message centre's close button. */
class MessCloseListener implements View.OnClickListener {
    private final MessActivity activity;

    MessCloseListener(MessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
