/*
 * Lists wallet income by overriding request to call ApiClient.getWalletLog with 0, where
 * ExpenseFragment passes 1.
 */
package com.belvezo.answer.fragment;

import com.belvezo.answer.utils.ApiClient;

import org.xutils.common.Callback;

/**
 * The wallet's income.
 */
public class IncomeFragment extends RecordListFragment {

    @Override
    protected void request(String accessToken, Callback.CommonCallback<String> callback) {
        ApiClient.getWalletLog(accessToken, 0, callback);
    }
}
