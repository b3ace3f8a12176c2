package com.belvezo.answer.activity;

import android.view.View;

/** The web page's back button: back in the page's history, or closes the screen. */
class BackClickListener implements View.OnClickListener {
    private final WebViewLibActivity activity;

    BackClickListener(WebViewLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackOrFinish();
    }
}
