/*
 * Fills the record list with the user's coupons by calling ApiClient.getCoupons with status 0, for
 * RecordListFragment to show.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The coupons not used yet.
 */
public class UnusedCouponFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getCoupons(accessToken, 0, callback);
    }
}
