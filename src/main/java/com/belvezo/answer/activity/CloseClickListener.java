/*
 * Finishes the activity it was built with at once, without first stepping back through the page's
 * web history.
 */
package com.belvezo.answer.activity;

import android.view.View;

/** The web page's close button. */
class CloseClickListener implements View.OnClickListener {
    private final WebViewLibActivity activity;

    CloseClickListener(WebViewLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
