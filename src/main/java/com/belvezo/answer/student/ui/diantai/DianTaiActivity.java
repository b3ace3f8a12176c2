/*
 * Shows a pull-to-refresh, paged list of radio entries and routes user actions to the injected
 * presenter, which answers through DianTaiContract.View. initInject sets mPresenter, so it must
 * run before any use of the presenter. processView sets up the refresh layout and the list.
 * processLogic then creates the adapter over the presenter's list and requests the first page.
 * Tapping a row opens its detail URL in a web view with share extras, tapping a row's progress
 * circle asks the presenter to download, and refreshing or pausing stops playback.
 */
package com.belvezo.answer.student.ui.diantai;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.DianTaiBean;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.StringUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 电台列表页面
 */

public class DianTaiActivity extends AutoBaseActivity<DianTaiPersenter> implements DianTaiContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These fields stay non-private because DianTaiActivity_ViewBinding assigns them directly and
     * nulls them on unbind.
     */
    @BindView(R.id.top_bar_v_xian)
    View top_bar_v_xian;
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.rcv_diantai)
    RecyclerView rcv_diantai;
    @BindView(R.id.swipeLayout_diantai)
    SwipeRefreshLayout swipeLayout_diantai;


    /**
     * This field is null until loadFirst runs. stopRefresh checks for that, but refreshData,
     * vidioAnim and vidioProgress assume it is set.
     */
    private DianTaiAdapter dianTaiAdapter;


    private DianTaiComponent dianTaiComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_diantai);
    }

    @OnClick({R.id.top_bar_rv_back})
    public void back() {
        finish();
    }

    @Override
    protected void initInject() {
        // dianTaiMoudle throws on a null module, and build throws unless both appComponent and
        // activityModule were given.
        dianTaiComponent = DaggerDianTaiComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .dianTaiMoudle(new DianTaiMoudle(this))
                .build();
        // Sets the inherited mPresenter from the component's presenter provider.
        dianTaiComponent.inject(this);
    }


    @Override
    protected void rxbus() {
    }

    @Override
    protected void processView() {

        TCAgent.onEvent(mContext, "android每日推送", "电台列表");

        top_bar_tv_title.setText(getString(R.string.diantai));

        //为了让刷新的圆圈是绿色
        swipeLayout_diantai.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        //刷新空间
        swipeLayout_diantai.setOnRefreshListener(this);
        //加载的进度条
        swipeLayout_diantai.setRefreshing(true);

        rcv_diantai.setLayoutManager(new LinearLayoutManager(mContext));

    }


    @Override
    protected void processLogic() {

        // The adapter is created over the list that getDataList returns, before any data arrives.
        // refreshData only notifies the adapter, so the presenter's changes must land in that same
        // list to appear.
        loadFirst();

        //开始进行网络请求
        swipeLayout_diantai.setRefreshing(true);
        mPresenter.loadDiantaiData(false);
    }


    @Override
    protected Context getActivityContext() {
        return this;
    }


    @Override
    public void onRefresh() {//刷新
        // Clearing and reloading are left to the presenter, and playback is stopped as well.
        mPresenter.cleanAndRefresh();
        mPresenter.mediaPlayerStop();
    }


    @Override
    public void onLoadMoreRequested() {//加载更多
        mPresenter.loadDiantaiData(false);
    }

    @Override
    public void loadFirst() {
        dianTaiAdapter = new DianTaiAdapter(R.layout.item_diantai, mPresenter.getDataList(),mContext);
        dianTaiAdapter.setOnLoadMoreListener(this);
        rcv_diantai.setAdapter(dianTaiAdapter);

        rcv_diantai.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TCAgent.onEvent(mContext, "android每日推送", "电台-h5");
                Intent intent = new Intent(mContext, WebViewLibActivity.class);
                // The row's detail URL is used twice: as the page to load, and with "&t=1"
                // appended as the share path. For example, a URL ending "?id=5" is shared as
                // "?id=5&t=1".
                DianTaiBean contactBean = (DianTaiBean) adapter.getItem(position);

                intent.putExtra("url", contactBean.getRadio_detail_url());
                intent.putExtra("webview_share", true);//是否有分享按钮
                intent.putExtra("webview_share_path", contactBean.getRadio_detail_url() + "&t=1");//分享后h5的url
                // An empty title or summary falls back to a fixed share string from resources.
                if (StringUtils.isNotEmpty(contactBean.getRecommend_title())) {
                    intent.putExtra("webview_share_title", contactBean.getRecommend_title());//分享得标题
                } else {
                    intent.putExtra("webview_share_title", getString(R.string.share_invite_diantai_title));//分享得标题
                }

                if (StringUtils.isNotEmpty(contactBean.getSummary())) {
                    intent.putExtra("webview_share_text", contactBean.getSummary());//分享得内容
                } else {
                    intent.putExtra("webview_share_text", getString(R.string.share_invite_diantai_text));//分享得内容
                }

                intent.putExtra("webview_share_pic", contactBean.getRecommend_radio_banner());//分享的图片
                startActivity(intent);
            }
        });

        // Child clicks arrive only for views the adapter registered in convert, and the id check
        // keeps this to the progress circle.
        rcv_diantai.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.progress_diantai) {
                    // The position indexes the adapter's data and is also passed to the presenter
                    // as the row index.
                    DianTaiBean dianTaiBean = dianTaiAdapter.getData().get(position);
                    mPresenter.download(dianTaiBean.getRecommend_infourl(), position);
                }
            }
        });
    }

    /**
     * isEnd true marks the last page. loadMoreEnd(false) leaves the end footer visible.
     */
    @Override
    public void refreshData(boolean isEnd) {
        // When more pages remain, the load-more state is finished so the next page can be
        // requested, and then the list is redrawn.
        if (!isEnd) {
            dianTaiAdapter.loadMoreComplete();
            dianTaiAdapter.myNotifyDataSetChanged();
        } else {
            dianTaiAdapter.myNotifyDataSetChanged();
            dianTaiAdapter.loadMoreEnd(false);
        }
    }

    /**
     * Marks row record as playing. The full redraw lets convert swap the play and stop icons and
     * capture that row's progress circle.
     */
    @Override
    public void vidioAnim(int record) {
        dianTaiAdapter.setRecord(record);
        dianTaiAdapter.myNotifyDataSetChanged();
    }

    @Override
    public void vidioProgress(int progress) {
        // Updates only the captured progress circle, without a full redraw.
        dianTaiAdapter.setProgress(progress);
    }

    @Override
    public void stopRefresh(boolean b) {
        // If b is true, load more is enabled again; otherwise the adapter shows its load-more
        // failure state.
        swipeLayout_diantai.setRefreshing(false);

        if (dianTaiAdapter != null) {
            if (b) {
                dianTaiAdapter.setEnableLoadMore(true);
            } else {
                dianTaiAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback.
        mPresenter.mediaPlayerStop();
    }

}
