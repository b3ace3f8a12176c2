/*
 * Lists paid orders by overriding request to call ApiClient.getOrders with 1, where
 * CancelledFragment passes 2.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The orders paid.
 */
public class PaidFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getOrders(accessToken, 1, callback);
    }
}
