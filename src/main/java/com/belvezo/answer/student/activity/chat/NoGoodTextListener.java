package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * The "not satisfied" label does what its icon does.
 */
class NoGoodTextListener implements View.OnClickListener {
    private final SChatActivity activity;

    NoGoodTextListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new NoGoodIconListener(activity).onClick(v);
    }
}
