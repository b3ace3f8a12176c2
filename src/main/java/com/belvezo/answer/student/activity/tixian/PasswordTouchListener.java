package com.belvezo.answer.student.activity.tixian;

import android.view.MotionEvent;
import android.view.View;

/** Touches reach the popup as they come (none is held back). */
class PasswordTouchListener implements View.OnTouchListener {
    private final TixianActivity activity;

    PasswordTouchListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
