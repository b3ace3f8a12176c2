/*
 * On a tap, turns off further resends, sends a new SMS code to the activity's stored phone and
 * restarts the countdown it was given.
 */
package com.belvezo.answer.activity.login;

import android.view.View;

/**
 * Sends the SMS code again (armed when the countdown ends).
 */
public class TimerResendClickListener implements View.OnClickListener {
    private final RegisterActivityNew.SendCodeTimer timer;

    public TimerResendClickListener(RegisterActivityNew.SendCodeTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        // The tapped view must have been inflated with a RegisterActivityNew as its context, or
        // this cast throws.
        RegisterActivityNew activity = (RegisterActivityNew) v.getContext();
        activity.resendEnabled = false;
        activity.sendSmsCode(activity.phone);
        timer.start();
    }
}
