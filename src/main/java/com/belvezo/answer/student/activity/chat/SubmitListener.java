/*
 * Builds the evaluation from the rating flags set by the rating listeners and hands it to the chat
 * screen's request. The progress view shown here is hidden by the request's callback. With no
 * rating chosen, a toast asks for one and nothing is sent.
 */
package com.belvezo.answer.student.activity.chat;

import android.view.View;

import com.belvezo.answer.utils.ToastUtils;

/**
 * Sends the evaluation: the rating (0 not satisfied, 1 satisfied, 2 very satisfied) and, for a bad one,
 * the ids of the picked reasons, comma-separated.
 */
class SubmitListener implements View.OnClickListener {
    private final SChatActivity activity;

    SubmitListener(SChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String optype;
        StringBuilder ids = new StringBuilder();
        // The flags are checked from best to worst, so if several were set, the best one wins.
        if (activity.veryGoodSelected) {
            optype = "2";
        } else if (activity.goodSelected) {
            optype = "1";
        } else if (activity.noGoodSelected) {
            optype = "0";
            boolean[] picked = {activity.reviewOneSelected, activity.reviewTwoSelected, activity.reviewThreeSelected};
            for (int i = 0; i < picked.length; i++) {
                if (picked[i] && activity.reviewOptions != null) {
                    // Reason i maps to reviewOptions entry i. For example, reasons one and three
                    // picked, with ids 4 and 9, give "4,9".
                    ids.append(ids.length() == 0 ? "" : ",").append(activity.reviewOptions.get(i).getId());
                }
            }
        } else {
            ToastUtils.show(activity, "请先选择评价");
            return;
        }
        activity.progressView.setVisibility(View.VISIBLE);
        activity.requestEvaluate(optype, ids.toString());
    }
}
