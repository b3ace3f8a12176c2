/*
 * Fills the record list with the user's orders by calling ApiClient.getOrders with status 0, and
 * RecordListFragment shows the answer.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The orders waiting for payment.
 */
public class PendingPayFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getOrders(accessToken, 0, callback);
    }
}
