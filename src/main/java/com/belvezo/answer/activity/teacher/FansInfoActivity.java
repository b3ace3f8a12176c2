/*
 * Shows a pull-to-refresh, paged list built from a FansInfo for the user_id passed in the intent,
 * requesting each page from the application's fans URL. The inner ActionHandler is the HTTP
 * callback. It tracks whether the current request is a first or next page, along with the page
 * number, and feeds results into one FansInfo object that the adapter displays. The first page
 * re-initialises that object through init, and later pages append their topic lists to it. Replies
 * that fail JSON parsing or carry no data are treated the same as network failures.
 */
package com.belvezo.answer.activity.teacher;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.adapter.AttentionAdapter;
import com.belvezo.answer.adapter.FansInfoAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.fans.FansInfo;
import com.belvezo.answer.model.fans.FansInfoData;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.widget.PullListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

public class FansInfoActivity extends BaseActivity implements View.OnClickListener, PullListView.OnRefreshListener,PullListView.OnScrollEndListener{
    private Context mContext = null;
    private PullListView lv_views;
    private int user_id;
    private FansInfoAdapter adapter;
    private FansInfo fdata;
    private ActionHandler actionHandler = null;
    private final int ACTION_FIRST_PAGE = 1;
    private final int ACTION_NEXT_PAGE = 2;
    private View loading;
    private View common_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_info);
        mContext = this;
        initParams();
        initView();
        actionHandler = new ActionHandler();
        actionHandler.switchActionType();

    }

    private void initParams(){
        // A missing extra yields 0, which is still sent with every request.
        user_id = getIntent().getIntExtra("user_id",0);

    }

    private void initView(){
        lv_views = (PullListView) findViewById(R.id.lv_views);
        loading = findViewById(R.id.loading);
        common_bar = findViewById(R.id.common_bar);
        common_bar.findViewById(R.id.tv_left).setOnClickListener(this);
        lv_views.setOnRefreshListener(this);
        lv_views.setOnScrollEndListener(this);
    }

    /**
     * Sends each request with itself as the callback, so replies are interpreted using the
     * actionType and pageNum set by the latest request.
     */
    class ActionHandler extends RequestCallBack {
        private int actionType = ACTION_FIRST_PAGE;
        private boolean isGetMoreFail = false;
        private int pageNum = 1;

        public ActionHandler() {
            // One FansInfo serves the whole activity. The adapter is built on it, so pages are
            // merged into it rather than replacing it.
            fdata = new FansInfo();
        }

        public void setInvalidAdapter() {
            lv_views.setAdapter(new AttentionAdapter(mContext,
                    new ArrayList<>()));
        }

        public void switchActionType() {
            if (adapter != null) {
                lv_views.setAdapter(adapter);
            } else {
                setInvalidAdapter();
            }
            lv_views.loading();
            refresh();
        }

        public void refresh() {
            getActionList(ACTION_FIRST_PAGE);
        }

        public void refreshComplete() {
            lv_views.onRefreshComplete();
        }

        public void loadMore() {
            if (isGetMoreFail) {
                lv_views.addFoot();
            }
            getActionList(ACTION_NEXT_PAGE);
        }

        public void getActionList(int actionType) {
            this.actionType = actionType;
            // A refresh restarts at page 1. Next-page loads reuse the pageNum left by the last
            // applied reply, so after a failure they fetch the same page again.
            if (actionType == ACTION_FIRST_PAGE) {
                pageNum = 1;
            }
            // The URL is read from the application on every request, so a change there applies
            // from the next page load.
            HttpForRequest.fansInfo(AnchorApplication.getInstance().getFansUrl(),user_id, pageNum, this);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        private void getDataFail() {
            if (actionType == ACTION_FIRST_PAGE)
                refreshComplete();
            // Marks the failure so the next scroll-end re-adds the footer; the footer meanwhile
            // shows the failure text.
            isGetMoreFail = true;
            lv_views.updateFoot(R.string.gethttpfailed);
        }

        public void handleActionList(int actionType, FansInfo fansInfo) {

            // 不满20个数据不用再显示加载更多
            if (fansInfo.size() == 0) {
                lv_views.removeFoot();
            } else if (fansInfo.size() < 20) {
                lv_views.removeFoot();
            } else {
                lv_views.addFoot();
            }
            // First page: init copies the reply into the shared fdata. Next page: only the reply's
            // topic list is appended to fdata's. With pages of 20 and 5 topics, fdata holds 25 and
            // pageNum becomes 3.
            if (actionType == ACTION_FIRST_PAGE) {
                refreshComplete();
                fdata.init(fansInfo);
            } else if (actionType == ACTION_NEXT_PAGE) {
                fdata.getTopicList().addAll(fansInfo.getTopicList());
            }

            if (adapter == null) {
                adapter = new FansInfoAdapter(mContext, fdata);
                lv_views.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // pageNum advances only here, so a failed load retries the same page.
            pageNum++;
        }

        public FansInfo getActionList() {
            return fdata;
        }

        @Override
        public void onFailure(HttpException arg0, String arg1) {
            getDataFail();
        }

        @Override
        public void onSuccess(ResponseInfo arg0) {
            String result = arg0.result.toString();
            if (result != null) {
                FansInfo fansInfo = null;
                // A JsonParseException is logged and leaves fansInfo null. A null parse result or
                // a null data field does the same, and each of these cases ends in getDataFail.
                try {
                    FansInfoData fansInfoData = new Gson().fromJson(result,
                            FansInfoData.class);
                    if (fansInfoData != null) {
                        fansInfo = fansInfoData.getData();
                    }
                } catch (JsonParseException e) {
                    Log.e("", "oplain.getActionList.result=" + result);
                }
                if (fansInfo != null) {
                    isGetMoreFail = false;
                    handleActionList(actionType, fansInfo);
                    // The overlay hides only once data has been applied; after a failure it keeps
                    // its current state.
                    loading.setVisibility(View.GONE);
                } else {
                    getDataFail();
                }
            } else {
                Log.e("", "oplain.getActionList.result=" + result);
                getDataFail();
            }
            if (actionType == ACTION_FIRST_PAGE)
                refreshComplete();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
    /**
     * Scroll-end and refresh go straight to the handler, which shares its page state with any
     * request still pending.
     */
    @Override
    public void onScrollEnd() {
        actionHandler.loadMore();
    }

    @Override
    public void onRefresh() {
        actionHandler.refresh();
    }
}
