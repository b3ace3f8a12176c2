/*
 * On a tap, reads the code field, trims it and passes it to checkVerifyCode.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Goes on with the typed SMS code.
 */
public class VerifySkipClickListener implements View.OnClickListener {
    private final RegisterActivityNew activity;

    public VerifySkipClickListener(RegisterActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The value is read straight from the field rather than from channelCode, so the code
        // checked is the one shown now.
        activity.checkVerifyCode(activity.verifyCodeInput.getText().toString().trim());
    }
}
