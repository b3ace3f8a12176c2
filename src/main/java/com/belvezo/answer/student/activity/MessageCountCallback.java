/*
 * Reads the unread-message count from a JSON answer that has code and data fields, and shows it on
 * the courses screen's counter and dot. Any code other than 1 leaves both as they were, and
 * malformed JSON is only printed.
 */
package com.belvezo.answer.student.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/** The number of unread messages on the courses screen's message button; the dot shows when there are any. */
class MessageCountCallback extends StringCallback {
    private final KeChengActivity activity;

    MessageCountCallback(KeChengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject answer = new JSONObject(result);
            if (answer.getInt("code") == 1) {
                int count = answer.getInt("data");
                activity.messCountText.setText(String.valueOf(count));
                // A count of 0 or less hides both the number and the dot.
                activity.messCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                activity.messDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
