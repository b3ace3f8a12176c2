/*
 * Fills the record list with the user's coupons by calling ApiClient.getCoupons with status 2, for
 * RecordListFragment to show.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The coupons used.
 */
public class UsedCouponFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getCoupons(accessToken, 2, callback);
    }
}
