/*
 * Lists coupons that expired unused by overriding request to call ApiClient.getCoupons with the
 * access token and 1.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The coupons that expired unused.
 */
public class ExpiredCouponFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getCoupons(accessToken, 1, callback);
    }
}
