/*
 * Shows a paged list of articles with pull-to-refresh and load-more, driven by HaoWenPresenter.
 * initInject builds the component and injects mPresenter. processView then turns on the spinner
 * and asks for the first page. The presenter replies through the View callbacks: showData for the
 * first success, then notifyAdapter, stopLoadMore and stopRefresh for later pages. Tapping a row
 * opens that item's URL in a web view, with share extras attached.
 */
package com.belvezo.answer.student.ui.haowen;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.HaoWenBean;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.StringUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 好文列表
 */

public class HaoWenActivity extends AutoBaseActivity<HaoWenPresenter> implements HaoWenContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_haowen)
    RecyclerView rcvHaowen;
    @BindView(R.id.swipeLayout_haowen)
    SwipeRefreshLayout swipeLayoutHaowen;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;

    private HaoWenComponent haoWenComponent;
    private HaoWenAdapter haoWenAdapter;

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_haowen);
    }

    @Override
    protected void initInject() {
        // The builder throws if the AppComponent or ActivityModule is missing. The HaoWenMoudle
        // passed here is only null-checked and adds nothing to the graph.
        haoWenComponent = DaggerHaoWenComponent.builder().appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .haoWenMoudle(new HaoWenMoudle(this))
                .build();
        haoWenComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        TCAgent.onEvent(mContext, "android每日推送", "好文列表");
        topBarTvTitle.setText(mContext.getResources().getString(R.string.haowen));
        swipeLayoutHaowen.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        rcvHaowen.setLayoutManager(new LinearLayoutManager(mContext));
        // The spinner is set before the first request. The presenter's stopRefresh clears it on
        // both success and failure.
        swipeLayoutHaowen.setRefreshing(true);
        mPresenter.loadData();
    }

    @Override
    protected void processLogic() {

    }


    /**
     * The presenter calls this only on its first successful load and passes its own list. Later
     * pages mutate that list and arrive through notifyAdapter, not through a new adapter.
     */
    @Override
    public void showData(List<HaoWenBean> mDatas) {
        haoWenAdapter = new HaoWenAdapter(R.layout.item_haowen, mDatas);
        rcvHaowen.setAdapter(haoWenAdapter);
        // The refresh and load-more listeners are attached only here. Neither gesture sends a
        // request until the first page has arrived.
        swipeLayoutHaowen.setOnRefreshListener(this);
        haoWenAdapter.setOnLoadMoreListener(this);
        rcvHaowen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android每日推送", "好文-h5");
                Intent intent = new Intent(mContext, WebViewLibActivity.class);
                HaoWenBean data = (HaoWenBean) adapter.getItem(position);
                intent.putExtra("url", data.getRecommend_infourl());
                intent.putExtra("webview_share", true);
                // The share path is the item URL with "&t=1" appended, while the plain URL is what
                // the web view loads.
                intent.putExtra("webview_share_path", data.getRecommend_infourl() + "&t=1" );
                // When the title or summary is empty, string resources are used instead, so the
                // share extras get text in both branches.
                if (StringUtils.isNotEmpty(data.getRecommend_title())) {
                    intent.putExtra("webview_share_title", data.getRecommend_title());
                } else {
                    intent.putExtra("webview_share_title", getString(R.string.share_invite_haowen_title));
                }
                if (StringUtils.isNotEmpty(data.getSummary())) {
                    intent.putExtra("webview_share_text", data.getSummary());
                } else {
                    intent.putExtra("webview_share_text", getString(R.string.share_invite_haowen_text));
                }
                intent.putExtra("webview_share_pic", data.getRecommend_picurl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void stopRefresh() {
        swipeLayoutHaowen.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // reFresh resets paging to page 1 before requesting. The spinner started by the gesture is
        // cleared by stopRefresh when the response or error arrives.
        mPresenter.reFresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void notifyAdapter() {
        // This null check covers calls that arrive before showData has created the adapter.
        if (haoWenAdapter != null) {
            haoWenAdapter.loadMoreComplete();
            haoWenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoadMore(boolean isLoadEnd) {
        // A failed first load calls this before any adapter exists, so without the check it would
        // throw.
        if (haoWenAdapter != null) {
            // A true value means the last page came back shorter than a full page, so no more data
            // is marked. A false value comes from the error path and marks the load as failed.
            if (isLoadEnd) {
                haoWenAdapter.loadMoreEnd(false);
            } else {
                haoWenAdapter.loadMoreFail();
            }
        }
    }
}
