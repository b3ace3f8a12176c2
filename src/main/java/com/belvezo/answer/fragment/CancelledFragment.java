/*
 * Lists cancelled orders by overriding request to call ApiClient.getOrders with 2, where
 * PaidFragment passes 1.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The orders cancelled.
 */
public class CancelledFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getOrders(accessToken, 2, callback);
    }
}
