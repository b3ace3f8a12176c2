/*
 * Handles one response for the audio list by writing straight into the YuYinFragment's fields: the
 * list, the page counters, the adapter and the footer state. On entry pageNo is the page just
 * requested; on exit it is the next page to ask for.
 */
package com.belvezo.answer.student.fragment;

import com.belvezo.answer.adapter.TopicAudioAdapter;
import com.belvezo.answer.model.home.TopicsResultNew;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.Utils;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;

/**
 * A page of the daily audio: the first page replaces the list, later ones add to it.
 */
class TopicListCallback implements Callback.CommonCallback<String> {
    private final YuYinFragment fragment;

    TopicListCallback(YuYinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TopicsResultNew answer = new Gson().fromJson(result, TopicsResultNew.class);
        // Stored before the code check, so a failed response still replaces the previous result.
        fragment.topicsResult = answer;
        if (answer.getCode() != 1) {
            Utils.ShortToast(fragment.context, answer.getMsg());
            return;
        }
        if (fragment.topicList == null) {
            fragment.topicList = new ArrayList<TopicsResultNew.DataEntity>();
        }
        // Page 1 is a refresh, so the pages loaded before are dropped.
        if (fragment.pageNo == 1) {
            fragment.topicList.clear();
        }
        fragment.topicList.addAll(answer.getData());
        // A separate copy, so later changes to topicList don't alter it.
        fragment.cachedList = new ArrayList<TopicsResultNew.DataEntity>(fragment.topicList);
        fragment.maxPage = answer.getAll_page();
        fragment.pageNo++;
        if (fragment.adapter == null) {
            fragment.adapter = new TopicAudioAdapter(fragment.context, fragment.topicList);
            fragment.listView.setListAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        // Example: with maxPage 3, loading page 3 leaves pageNo at 4, which is above maxPage, so
        // the footer shows that there is no more.
        if (fragment.pageNo > fragment.maxPage) {
            fragment.listView.showNoMore();
        } else {
            fragment.listView.showLoadMore();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Utils.ShortToast(fragment.context, fragment.context.getString(R.string.gethttpfailed));
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        // Runs once the request ends, whether it succeeded, failed or was cancelled, so the busy
        // flag is cleared and the refresh animation stops every time.
        fragment.loading = false;
        fragment.listView.stopRefresh();
    }
}
