package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * The "satisfied" label does what its icon does.
 */
class GoodTextListener implements View.OnClickListener {
    private final SChatActivity activity;

    GoodTextListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new GoodIconListener(activity).onClick(v);
    }
}
