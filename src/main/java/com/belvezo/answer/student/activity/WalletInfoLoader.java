/*
 * Runs the blocking wallet request on its own thread and moves every view change to the UI thread
 * with runOnUiThread. A good answer fills the balance, cash-back and coupon views, and a bad code
 * shows the server's message. Any exception shows the generic failure toast, whether it comes from
 * the request, a null user or JSON parsing.
 */
package com.belvezo.answer.student.activity;

import com.belvezo.answer.api.ApiClient;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.student.R;

import org.json.JSONObject;

/**
 * Fetches the wallet (balance, cash-back, coupons) on a worker thread and shows it on the wallet screen.
 */
class WalletInfoLoader extends Thread {
    private final Activity_Qianbao activity;

    WalletInfoLoader(Activity_Qianbao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final JSONObject answer = new JSONObject(new ApiClient().getWalletInfo(
                    AnchorApplication.getInstance().getUserInfo().getAccess_token()));
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = answer.optJSONObject("data");
                    // Both a code of 1 and a data object are needed. A missing field inside data
                    // shows as empty text, through optString.
                    if (answer.optInt("code") == 1 && data != null) {
                        activity.balanceView.setText(data.optString("balance"));
                        activity.cashbackView.setText(data.optString("cashback"));
                        activity.couponView.setText(data.optString("coupons"));
                    } else {
                        Utils.ShortToast(activity, answer.optString("msg"));
                    }
                }
            });
        } catch (Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.ShortToast(activity, activity.getString(R.string.gethttpfailed));
                }
            });
        }
    }
}
