/*
 * Opens the coupon rules screen on top of the coupons screen, which stays open underneath, and
 * sets the string extra "flag" to "1" for the rules screen to read.
 */
package com.belvezo.answer.student.activity;

import android.content.Intent;
import android.view.View;

/** "使用规则": opens the coupon rules (flag "1"). */
class CouponRuleListener implements View.OnClickListener {
    private final YouHuiQuanActivity activity;

    CouponRuleListener(YouHuiQuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, YouhuiquanRuleActivity.class);
        intent.putExtra("flag", "1");
        activity.startActivity(intent);
    }
}
