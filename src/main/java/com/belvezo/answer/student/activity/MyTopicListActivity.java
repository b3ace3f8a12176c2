/*
 * Shows the logged-in user's topics in a pull-to-refresh list backed by one list that it shares
 * with the adapter. Each resume and each pull reloads from page 1, and loading more asks for the
 * page after the last one that came back. A page of fewer than 20 entries is taken as the end, and
 * the list footer switches to "no more".
 */
package com.belvezo.answer.student.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.chat.MyTopic;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.adapter.MyTopicListAdapter;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.PullListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题tab: the user's questions, newest first, 20 a page; each opens its chat (or, when no teacher took
 * it in time, its time-out screen).
 */
public class MyTopicListActivity extends Activity implements PullListView.OnRefreshListener, PullListView.OnLoadMoreListener {
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private final List<MyTopic> topics = new ArrayList<MyTopic>();
    private MyTopicListAdapter adapter;
    private PullListView listView;
    private TextView emptyView;
    /**
     * The page the next load asks for; 1 means a fresh load that clears the list.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_my_topic_list);
        listView = (PullListView) findViewById(R.id.lv_my_topics);
        emptyView = (TextView) findViewById(R.id.tv_my_topics_empty);
        adapter = new MyTopicListAdapter(this, topics);
        listView.setListAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so topics changed elsewhere show up. This is also
        // the first load, since onCreate does not load.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        load();
    }

    private void load() {
        // Without a logged-in user nothing is requested and the empty tip shows, but the list is
        // not cleared.
        if (AnchorApplication.getInstance().getUserInfo() == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The page number is copied so the answer is handled for the page it was asked for, even
        // if page changes before the answer comes back.
        final int asked = page;
        HttpForRequest.myTopicList(AnchorApplication.getInstance().getUserInfo().getAccess_token(), asked,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        listView.stopRefresh();
                        try {
                            JSONObject answer = new JSONObject(responseInfo.result);
                            if (answer.getInt("code") != 1) {
                                Utils.ShortToast(MyTopicListActivity.this, answer.optString("msg"));
                                return;
                            }
                            List<MyTopic> list = new Gson().fromJson(answer.getJSONArray("data").toString(),
                                    new TypeToken<List<MyTopic>>() {
                                    }.getType());
                            if (asked == 1) {
                                topics.clear();
                            }
                            topics.addAll(list);
                            // page is set from the asked page rather than incremented, so two
                            // answers for page 1, for example, both leave page at 2.
                            page = asked + 1;
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
                            // A short page means the server has no more. A full page of 20 may
                            // still be the last one, which then costs one more request that
                            // returns nothing.
                            if (list.size() < 20) {
                                listView.showNoMore();
                            } else {
                                listView.showLoadMore();
                            }
                        } catch (JSONException e) {
                            Utils.ShortToast(MyTopicListActivity.this, getString(R.string.gethttpfailed));
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        listView.stopRefresh();
                        Utils.ShortToast(MyTopicListActivity.this, getString(R.string.gethttpfailed));
                    }
                });
    }
}
