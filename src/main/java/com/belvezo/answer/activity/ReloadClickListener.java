package com.belvezo.answer.activity;

import android.view.View;

/** After a page has loaded, the back button of a closable page: closes it after a load error, else goes back. */
class ReloadClickListener implements View.OnClickListener {
    private final WebViewLibActivity activity;

    ReloadClickListener(WebViewLibActivity.PageClient client) {
        this.activity = client.activity();
    }

    @Override
    public void onClick(View v) {
        if (activity.loadError) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
