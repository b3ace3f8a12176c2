package com.belvezo.answer.activity;

import android.view.View;

/** A tap on the load-error text loads the page again. */
class TitleClickListener implements View.OnClickListener {
    private final WebViewLibActivity activity;

    TitleClickListener(WebViewLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadError = false;
        activity.webView.reload();
    }
}
