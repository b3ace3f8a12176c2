/*
 * Returns from the code popup to the send-code step: the countdown stops, the popup closes, and
 * then the activity lays out STEP_SEND_CODE.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Back from the code popup to the account popup.
 */
public class VerifyBackClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public VerifyBackClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The countdown is cancelled first so it does not keep ticking after its popup is gone.
        activity.countDownTimer.cancel();
        activity.phonePopup.dismiss();
        activity.updateLayoutForStep(RegisterActivityNew.STEP_SEND_CODE);
    }
}
