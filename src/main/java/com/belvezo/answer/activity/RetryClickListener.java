package com.belvezo.answer.activity;

import android.view.View;

/** After a page has loaded, the back button of an ordinary page closes the screen. */
class RetryClickListener implements View.OnClickListener {
    private final WebViewLibActivity activity;

    RetryClickListener(WebViewLibActivity.PageClient client) {
        this.activity = client.activity();
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
