package com.belvezo.answer.student.fragment;

import android.view.MotionEvent;
import android.view.View;

/** Touches on the audio list's frame pass on to the list. */
class GenLayoutTouchListener implements View.OnTouchListener {
    private final YuYinFragment fragment;

    GenLayoutTouchListener(YuYinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
