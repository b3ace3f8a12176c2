/*
 * Closes the orders screen by finishing the activity it was given when the view this listener is
 * set on is clicked.
 */
package com.belvezo.answer.student.activity.buy;

import android.view.View;

/** The orders' back button: closes the screen. */
class BuyBackClickListener implements View.OnClickListener {
    private final BuyActivity activity;

    BuyBackClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
