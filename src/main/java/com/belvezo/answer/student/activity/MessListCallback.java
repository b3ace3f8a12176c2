/*
 * Handles one page of the message centre's list. The parsed answer's entries go into the
 * activity's shared list, and then the page counters, adapter, empty tip and list footer are
 * updated. onFinished then stops the refresh and hides the loading view, after success or error
 * alike.
 */
package com.belvezo.answer.student.activity;

import android.view.View;

import com.belvezo.answer.model.home.MessResult;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.adapter.MessAdapter;
import com.belvezo.answer.utils.Utils;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;

/**
 * A page of the message centre: the first page replaces the list, later pages add to it; the tip shows
 * when there is no message.
 */
class MessListCallback implements Callback.CommonCallback<String> {
    private final MessActivity activity;

    MessListCallback(MessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        MessResult answer = new Gson().fromJson(result, MessResult.class);
        // The answer is kept on the activity even when its code is not 1.
        activity.lastResult = answer;
        if (answer.getCode() != 1) {
            Utils.ShortToast(activity, activity.getString(R.string.gethttpfailed));
            return;
        }
        if (activity.messages == null) {
            activity.messages = new ArrayList<MessResult.DataEntity>();
        }
        // pageIndex still names the page just fetched, so page 1, which is a refresh, drops the
        // old entries first.
        if (activity.pageIndex == 1) {
            activity.messages.clear();
        }
        activity.messages.addAll(answer.getData());
        activity.totalPages = answer.getAll_page();
        // pageIndex now names the next page: for example, after page 3 of 3 it is 4, so the check
        // below shows "no more".
        activity.pageIndex++;
        // The adapter is made on the first good answer and is afterwards only notified of changes.
        if (activity.messAdapter == null) {
            activity.messAdapter = new MessAdapter(activity, activity.messages);
            activity.listView.setListAdapter(activity.messAdapter);
        } else {
            activity.messAdapter.notifyDataSetChanged();
        }
        activity.emptyTip.setVisibility(activity.messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (activity.pageIndex > activity.totalPages) {
            activity.listView.showNoMore();
        } else {
            activity.listView.showLoadMore();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Utils.ShortToast(activity, activity.getString(R.string.gethttpfailed));
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        activity.listView.stopRefresh();
        activity.loadingView.setVisibility(View.GONE);
    }
}
