/*
 * Closes the coupons screen by finishing the activity it was given when the view this listener is
 * set on is clicked.
 */
package com.belvezo.answer.student.activity;

import android.view.View;

/** The coupons' back button: closes the screen. */
class CouponBackListener implements View.OnClickListener {
    private final YouHuiQuanActivity activity;

    CouponBackListener(YouHuiQuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
