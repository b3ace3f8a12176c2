package com.belvezo.answer.student.activity.chat;

import android.view.View;

/**
 * The "very satisfied" label does what its icon does.
 */
class VeryGoodTextListener implements View.OnClickListener {
    private final SChatActivity activity;

    VeryGoodTextListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new VeryGoodIconListener(activity).onClick(v);
    }
}
