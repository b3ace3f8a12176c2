package com.belvezo.answer.activity;

import android.view.MotionEvent;
import android.view.View;

/** Lets touches through to the share menu. */
class PopupTouchListener implements View.OnTouchListener {

    PopupTouchListener(WebViewLibActivity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
