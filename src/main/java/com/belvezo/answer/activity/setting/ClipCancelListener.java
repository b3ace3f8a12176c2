/*
 * Finishes the clip screen without calling setResult, so the caller gets RESULT_CANCELED and no
 * "path" extra.
 */
package com.belvezo.answer.activity.setting;

import android.view.View;

/** Leaves the clip screen without a picture. */
class ClipCancelListener implements View.OnClickListener {
    private final ClipActivity activity;

    ClipCancelListener(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
