/*
 * Submits a withdrawal on a worker thread and reports through the handler: WITHDRAWN on code 1,
 * which closes the screen, otherwise REFUSED with the server's msg, or FAILED with the generic
 * text when the call or the parse throws.
 */
package com.belvezo.answer.student.activity.tixian;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;

import org.json.JSONObject;

/** Sends the withdrawal: name, Alipay account, amount and the password given in the popup. */
class WithdrawThread extends Thread {
    private final TixianActivity activity;

    WithdrawThread(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The name, account and amount are read from the views and trimmed at the moment the
            // thread runs, and activity.password is sent as it stands then.
            JSONObject answer = new JSONObject(activity.dataModel.withdraw(
                    AnchorApplication.getInstance().getUserInfo().getAccess_token(),
                    activity.nameEdit.getText().toString().trim(), activity.alipayEdit.getText().toString().trim(),
                    activity.moneyEdit.getText().toString().trim(), activity.password));
            // One message is sent either way; the server's msg is shown for success and refusal
            // alike.
            activity.handler.obtainMessage(answer.optInt("code") == 1 ? TixianHandler.WITHDRAWN : TixianHandler.REFUSED,
                    answer.optString("msg")).sendToTarget();
        } catch (Exception e) {
            // A network or JSON failure reports FAILED, which only shows text, so the screen stays
            // open for another try.
            activity.handler.obtainMessage(TixianHandler.FAILED, activity.getString(R.string.gethttpfailed)).sendToTarget();
        }
    }
}
