/*
 * Lists the titles of the day's picks of the type a subclass names, and opens an item's page in a
 * web view when it is tapped. onCreateView wires the list to an adapter over titles. loadData
 * sends the request with the user's token and passes this fragment as the callback, and onSuccess
 * refills items and titles together. The two lists must keep the same length and order, because a
 * tap's position indexes items.
 */
package com.belvezo.answer.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvezo.answer.activity.WebViewLibActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.fragment.BaseFragment;
import com.belvezo.answer.model.home.TopicsResultNew;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.ApiClient;
import com.belvezo.answer.utils.Utils;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the daily picks other than the audio: the titles of the day's items of one type; an item
 * opens its page.
 */
abstract class DailyPickFragment extends BaseFragment implements Callback.CommonCallback<String> {
    private final List<TopicsResultNew.DataEntity> items = new ArrayList<TopicsResultNew.DataEntity>();
    private final List<String> titles = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    /** 2 articles, 3 videos. */
    abstract int type();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_pick, container, false);
        ListView list = (ListView) view.findViewById(R.id.lv_daily_pick);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), WebViewLibActivity.class);
                // position comes from the adapter over titles, so it points at the matching entry
                // in items.
                intent.putExtra("url", items.get(position).getRecommend_infourl());
                intent.putExtra("title", items.get(position).getRecommend_title());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected void loadData() {
        // The arguments after type() are fixed, so every load repeats the same request and a
        // success replaces the whole list.
        ApiClient.requestTopicList(AnchorApplication.getInstance().getUserInfo().getAccess_token(), type(), 1, 15, this);
    }

    @Override
    public void onSuccess(String result) {
        TopicsResultNew answer = new Gson().fromJson(result, TopicsResultNew.class);
        // The response is parsed first, then dropped if the fragment has left its activity,
        // because the toast uses getActivity().
        if (getActivity() == null) {
            return;
        }
        // A code of 1 means success here; any other code shows the server's message and leaves the
        // old list in place.
        if (answer.getCode() == 1) {
            items.clear();
            titles.clear();
            for (TopicsResultNew.DataEntity item : answer.getData()) {
                items.add(item);
                titles.add(item.getRecommend_title());
            }
            adapter.notifyDataSetChanged();
        } else {
            Utils.ShortToast(getActivity(), answer.getMsg());
        }
    }

    /**
     * Errors, cancels and the finish are all ignored, so a failed load leaves the list as it was,
     * which is empty on the first load.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
