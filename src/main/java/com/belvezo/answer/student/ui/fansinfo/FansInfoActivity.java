/*
 * Shows one user's profile header above a pull-to-refresh, paged list of that user's topics, and
 * opens a chat screen for a tapped topic. AutoBaseActivity hooks set the layout and inject the
 * presenter through the component. processView then passes the userId extra and starts the first
 * load. The presenter answers through the FansInfoContract.View methods: showData builds the
 * adapter on the first success, while later refresh and load-more results only notify that
 * adapter, stop the spinner or end paging. Swipe and load-more gestures go back to the presenter.
 */
package com.belvezo.answer.student.ui.fansinfo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.FansInfoBean;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class FansInfoActivity extends AutoBaseActivity<FansInfoPresenter> implements FansInfoContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private FansInfoComponent fansInfoComponent;
    @BindView(R.id.top_bar_tv_right)
    TextView topBarTvRight;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.swipeLayout_fansinfo)
    SwipeRefreshLayout swipeLayoutFansinfo;
    @BindView(R.id.rcv_fansinfo)
    RecyclerView rcvFansinfo;
    private FansInfoAdapter fansInfoAdapter;
    View headView;

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fansinfo);
    }

    @Override
    protected void initInject() {
        // The application-wide AppComponent and this activity's module are both required by
        // build(); the FansInfoMoudle instance is checked but not kept.
        fansInfoComponent = DaggerFansInfoComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .fansInfoMoudle(new FansInfoMoudle(this))
                .build();
        // mPresenter stays unset until this injection, and processView dereferences it.
        fansInfoComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void processView() {
        // A missing extra yields user id 0, which is still passed on to the request.
        mPresenter.setUserId(getIntent().getIntExtra("userId", 0));
        topBarTvTitle.setText(getString(R.string.fansxiangqing));
        swipeLayoutFansinfo.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));//刷新进度圈的颜色
        swipeLayoutFansinfo.setOnRefreshListener(this);//设置刷新监听
        rcvFansinfo.setLayoutManager(new LinearLayoutManager(mContext));
        // The header is inflated without a parent and is attached to the adapter only later, in
        // showData.
        headView = LayoutInflater.from(FansInfoActivity.this).inflate(R.layout.activity_fansinfo_headview, null);
        // Runs after setUserId so the first request carries the id.
        mPresenter.loadData();
        rcvFansinfo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android会答", "问题-粉丝");
                // Items are TopicListBean because the adapter is built from the presenter's topic
                // list.
                FansInfoBean.TopicListBean bean = (FansInfoBean.TopicListBean) adapter.getData().get(position);

                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("topic_id", bean.get_id());
                // The chat screen receives the ordinal of TopicType.他人问题 as an int, so the value
                // depends on the enum's declaration order.
                intent.putExtra("type", TopicType.他人问题.ordinal());
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showData(FansInfoBean bean, List<FansInfoBean.TopicListBean> topicList) {
        //为列表填充数据
        fansInfoAdapter = new FansInfoAdapter(FansInfoActivity.this, bean, R.layout.item_fansinfo, topicList);
        // Each call builds a new adapter around the same headView; the presenter calls showData
        // only on its first successful load.
        fansInfoAdapter.addHeaderView(headView);
        rcvFansinfo.setAdapter(fansInfoAdapter);
        // The load-more listener is set only once the adapter exists.
        fansInfoAdapter.setOnLoadMoreListener(FansInfoActivity.this);
    }

    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    public void stopRefresh() {
        swipeLayoutFansinfo.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void notifyAdapter() {
        // Skipped when no adapter exists yet, matching the guard in stopLoadMore.
        if (fansInfoAdapter != null) {
            fansInfoAdapter.loadMoreComplete();
            fansInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoadMore(boolean isEnd) {
        // The presenter's error path calls this even when the first load fails, before any adapter
        // exists.
        if (fansInfoAdapter != null) {
            // true shows the end-of-list footer and stops further load-more requests; false shows
            // the failure footer so paging can be retried.
            if (isEnd) {
                fansInfoAdapter.loadMoreEnd(false);
            } else {
                fansInfoAdapter.loadMoreFail();
            }
        }
    }
}
