/*
 * Shows the tiku list with pull-to-refresh and forwards taps to the presenter. initEventAndData
 * registers the refresh listener and inflates the header. The list, adapter and click listener are
 * only created when the presenter calls loadDataFirst, so refreshData relies on that call having
 * happened. A pull gives the presenter a null bean, which fetches the list over the network.
 * refreshMenu passes its bean through unchanged.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.TikuBean;

import java.util.List;

public class TikuMenuFragment extends BaseFragment<TikuMenuPresenter> implements TikuMenuContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeLayout_menu_tiku)
    SwipeRefreshLayout swipeLayout_menu_tiku;
    @BindView(R.id.rcv_menu_tiku)
    RecyclerView rcv_menu_tiku;
    private TiKuMenuAdapter tiKuMenuAdapter;
    private View headerView;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_tiku;
    }

    @Override
    protected void initEventAndData() {
        swipeLayout_menu_tiku.setOnRefreshListener(this);
        // Sets the color of the refresh spinner.
        swipeLayout_menu_tiku.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        // The header is inflated ahead of time so that loadDataFirst can attach it to the adapter.
        setHeardView();
    }

    @Override
    protected void rxbus() {
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    public void refreshMenu(TikuBean tikuBean) {
        mPresenter.getTiKuMenuData(tikuBean);
    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    public void stopPullRefresh() {
        swipeLayout_menu_tiku.setRefreshing(false);
    }

    @Override
    public void refreshData() {
        // Redraws the list the adapter was built with. The presenter changes that list in place
        // before calling this.
        tiKuMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // A null bean makes the presenter request the list over the network.
        mPresenter.getTiKuMenuData(null);
    }

    @Override
    public void loadDataFirst(List<TikuBean.TikuListEntity> tikuListEntities) {
        rcv_menu_tiku.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the presenter's own list object, so later in-place changes show up
        // after refreshData.
        tiKuMenuAdapter = new TiKuMenuAdapter(R.layout.item_tiku_menu, tikuListEntities, mActivity);
        tiKuMenuAdapter.addHeaderView(headerView);
        rcv_menu_tiku.setAdapter(tiKuMenuAdapter);
        rcv_menu_tiku.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The tapped entry is handed to the presenter, which posts the navigation events.
                mPresenter.goTiKu((TikuBean.TikuListEntity) adapter.getItem(position));
            }
        });
    }

    private void setHeardView() {
        // The RecyclerView's parent is passed only for layout parameters. attachToRoot is false,
        // so the header is added to the list later by loadDataFirst.
        headerView = mActivity.getLayoutInflater().inflate(R.layout.head_view_tiku_menu, (ViewGroup) rcv_menu_tiku.getParent(), false);
    }

}
