/*
 * Fetches the wallet info on a worker thread and hands the outcome to the activity's handler as a
 * message, so only the main thread sets the balance or shows text.
 */
package com.belvezo.answer.student.activity.tixian;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;

import org.json.JSONObject;

/** Fetches the user's balance for the withdrawal screen. */
class TixianInfoThread extends Thread {
    private final TixianActivity activity;

    TixianInfoThread(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONObject answer = new JSONObject(activity.dataModel.getWalletInfo(
                    AnchorApplication.getInstance().getUserInfo().getAccess_token()));
            // Only code 1 counts as success; optInt gives 0 when code is missing, so such a reply
            // becomes FAILED with the server's msg, or with an empty text if msg is absent too.
            if (answer.optInt("code") == 1) {
                activity.handler.obtainMessage(TixianHandler.BALANCE,
                        (float) answer.getJSONObject("data").getDouble("balance")).sendToTarget();
            } else {
                activity.handler.obtainMessage(TixianHandler.FAILED, answer.optString("msg")).sendToTarget();
            }
        } catch (Exception e) {
            // Any exception ends here with the generic network-failure text, including a reply
            // that says code 1 but lacks the data object or its balance key, since getJSONObject
            // and getDouble throw then.
            activity.handler.obtainMessage(TixianHandler.FAILED, activity.getString(R.string.gethttpfailed)).sendToTarget();
        }
    }
}
