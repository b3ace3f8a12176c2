package com.belvezo.answer.student.activity.meirituison;

import android.view.View;

/** The daily picks' back button: closes the screen. */
class BackClickListener implements View.OnClickListener {
    private final MeirijingcaiListActivity activity;

    BackClickListener(MeirijingcaiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
