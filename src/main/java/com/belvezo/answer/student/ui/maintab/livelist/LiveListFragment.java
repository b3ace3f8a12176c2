/*
 * Shows the live list. Setup starts the refresh spinner and asks the presenter for cached data,
 * while onResumeLazy and pull-to-refresh ask for network data. The presenter calls showData only
 * for the first list it delivers; that call creates the adapter and installs the refresh listener
 * and both click listeners. Later updates arrive through notifyAdapter and work on the same list.
 * A tap on a row, or on its badge, either reserves the live through the presenter or opens its
 * detail page in WebViewLibActivity.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.BaseLazyFragment;
import com.belvezo.answer.student.enumbean.LiveType;
import com.belvezo.answer.student.modelbean.LiveListBean;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class LiveListFragment extends BaseLazyFragment<LiveListPresenter> implements LiveListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.top_bar_rv_back)
    RelativeLayout topBarRvBack;
    @BindView(R.id.rcv_livelist)
    RecyclerView rcvLivelist;
    @BindView(R.id.swipeLayout_livelist)
    SwipeRefreshLayout swipeLayout_livelist;

    private LiveListAdapter liveListAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livelist;
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void initEventAndData() {
        // INVISIBLE rather than GONE, so the back button's space is kept in the top bar.
        topBarRvBack.setVisibility(View.INVISIBLE);
        topBarTvTitle.setText(R.string.zhibo);
        swipeLayout_livelist.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        // The spinner stays on until the presenter calls stopRefresh, and only loadData's
        // callbacks do that; a cache hit by itself does not stop it.
        swipeLayout_livelist.setRefreshing(true);

        rcvLivelist.setLayoutManager(new LinearLayoutManager(mContext));

        swipeLayout_livelist.setRefreshing(true);
        // loadCache reads on the calling thread and, when the read succeeds, calls showData before
        // this method returns.
        mPresenter.loadCache();
    }

    @Override
    protected void onResumeLazy() {
        // The network result either creates the adapter, on the first delivery, or redraws the
        // existing one.
        mPresenter.loadData();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    public void showData(List<LiveListBean> list) {
        // The adapter wraps the presenter's list itself, so notifyDataSetChanged is enough to show
        // later changes that the presenter makes in place.
        liveListAdapter = new LiveListAdapter(R.layout.item_livelist, list);
        rcvLivelist.setAdapter(liveListAdapter);
        // The refresh listener is set only here, so before the first list arrives a swipe never
        // reaches onRefresh.
        swipeLayout_livelist.setOnRefreshListener(this);
        // Listeners are added, not replaced, so this method relies on being called only once; the
        // presenter's isInitLoadData flag is what ensures that.
        rcvLivelist.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListBean item = (LiveListBean) adapter.getItem(position);
                goLiveWebView(item);
            }
        });
        rcvLivelist.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches the single id that the adapter registered with addOnClickListener.
                if(view.getId() == R.id.rv_item_home_livelist_zhuangtai_all){
                    LiveListBean item = (LiveListBean) adapter.getData().get(position);
                    // Mirrors the adapter: an upcoming live with reservation state 0 is reserved
                    // when tapped, while a reserved upcoming live and every other state open the
                    // detail page.
                    if(item.getLive_state() == LiveType.尚未开始.ordinal()
                            || item.getLive_state() == LiveType.即将开始.ordinal()){
                        if(item.getLive_reservation_state() == 0){
                            mPresenter.reserveLive(item.get_id()+"");
                        } else {
                            goLiveWebView(item);
                        }
                    } else {
                        goLiveWebView(item);
                    }
                }
            }
        });
    }

    /**
     * Logs a TCAgent event, then opens the detail URL with the access token appended as "&token=".
     * The share path is the same URL with "&app=0" appended and carries no token.
     */
    private void goLiveWebView(LiveListBean item){
        TCAgent.onEvent(mContext, "android每日推送", "直播-h5");
        Intent intent = new Intent(mContext, WebViewLibActivity.class);
        intent.putExtra("url", item.getLive_detail_url()+"&token="+ StudentApplication.getInstance().getAccess_token());
        intent.putExtra("webview_share", true);
        intent.putExtra("webview_share_path", item.getLive_detail_url()+"&app=0");
        intent.putExtra("webview_share_title", getString(R.string.share_invite_zhibo_title));
        intent.putExtra("webview_share_text", getString(R.string.share_invite_zhibo_text));
        startActivity(intent);
    }

    @Override
    public void notifyAdapter() {
        // The adapter is null until showData runs, so a redraw requested before the first list
        // arrives is ignored.
        if(liveListAdapter != null)
            liveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        // The presenter calls this after loadData both succeeds and fails.
        swipeLayout_livelist.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }
}
