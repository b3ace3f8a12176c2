/*
 * Shows the consumption list with pull-to-refresh and load-more, leaving all fetching to the
 * presenter. initEventAndData shows the spinner and asks for the first page, and the presenter's
 * first successful reply calls loadDataFirst, which creates the adapter over the presenter's list.
 * Later replies arrive through refreshData, and every reply, good or bad, ends with
 * stopPullRefresh. Pulling down calls loadData(true), and scrolling to the end of the list calls
 * loadData(false).
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;

import java.util.List;

public class XiaoFeiFragment extends BaseFragment<XiaoFeiFPresenter> implements XiaoFeiFContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout_xiaofei)
    SwipeRefreshLayout swipeLayout_xiaofei;
    @BindView(R.id.rcv_xiaofei)
    RecyclerView rcv_xiaofei;
    private XiaoFeiFAdapter xiaoFeiFAdapter;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaofei;
    }

    @Override
    protected void initEventAndData() {
        // The spinner is turned on in code because the first load is not started by a pull;
        // stopPullRefresh turns it off.
        swipeLayout_xiaofei.setRefreshing(true);
        swipeLayout_xiaofei.setOnRefreshListener(this);
        // 设置刷新图标颜色
        swipeLayout_xiaofei.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));


        mPresenter.loadData(false);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String msg) {

    }

    @Override
    public void stopPullRefresh(boolean type) {
        swipeLayout_xiaofei.setRefreshing(false);
        // The adapter stays null until the first successful load, so a failed first request only
        // hides the spinner.
        if (xiaoFeiFAdapter != null) {
            if (type) {
                xiaoFeiFAdapter.setEnableLoadMore(true);
            } else {
                // Marks the load-more row as failed so the user can trigger the same page again.
                xiaoFeiFAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void refreshData(boolean isEnd) {
        // The presenter calls this only after its first success, by which point loadDataFirst has
        // set xiaoFeiFAdapter.
        if (!isEnd) {
            xiaoFeiFAdapter.loadMoreComplete();
            xiaoFeiFAdapter.notifyDataSetChanged();
        } else {
            xiaoFeiFAdapter.notifyDataSetChanged();
            // The list is redrawn before load-more is ended so that the final short page's rows
            // appear.
            xiaoFeiFAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void loadDataFirst(List<ChongZhiXiaoFeiBean.DataEntity> dataEntities) {
        // The layout manager and adapter are attached here rather than in initEventAndData, so the
        // RecyclerView stays empty until the first page arrives.
        rcv_xiaofei.setLayoutManager(new LinearLayoutManager(mContext));
        xiaoFeiFAdapter = new XiaoFeiFAdapter(R.layout.item_xiaofei, dataEntities, mActivity);
        xiaoFeiFAdapter.setOnLoadMoreListener(this);
        rcv_xiaofei.setAdapter(xiaoFeiFAdapter);
        rcv_xiaofei.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // The refresh asks for page 1 and its result replaces the rows and resets the page, so a
        // failed refresh keeps both.
        mPresenter.loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadData(false);
    }
}
