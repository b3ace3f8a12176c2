/*
 * Shows a pull-to-refresh, load-more list of log rows driven by ChongZhiFPresenter.
 * initEventAndData shows the spinner and requests the first page. The presenter then calls
 * loadDataFirst once to build the adapter on its list, refreshData for each later page, and
 * stopPullRefresh after every successful response or failure. Swiping down calls loadData(true),
 * and reaching the end of the list calls loadData(false).
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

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

public class ChongZhiFragment extends BaseFragment<ChongZhiFPresenter> implements
		ChongZhiFContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.swipeLayout_chongzhi)
	SwipeRefreshLayout swipeLayout_chongzhi;
	@BindView(R.id.rcv_chongzhi)
	RecyclerView rcv_chongzhi;
	/**
	 * Null until the first successful load, so any callback that may run before then has to check
	 * it.
	 */
	private ChongZhiFAdapter chongZhiFAdapter;

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chongzhi;
	}

	@Override
	protected void rxbus() {

	}

	@Override
	protected void initEventAndData() {
		swipeLayout_chongzhi.setRefreshing(true);
		swipeLayout_chongzhi.setOnRefreshListener(this);
		swipeLayout_chongzhi.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
		mPresenter.loadData(false);
	}

	@Override
	public void loading(boolean visibilityOrGone) {

	}

	@Override
	public void stopPullRefresh(boolean success) {
		swipeLayout_chongzhi.setRefreshing(false);
		// The guard covers a failed first load, when no adapter exists yet and only the spinner is
		// stopped.
		if (chongZhiFAdapter != null) {
			// Success reopens load-more, and failure puts the adapter's load-more footer into its
			// failed state so the user can retry.
			if (success) chongZhiFAdapter.setEnableLoadMore(true);
			else {
				chongZhiFAdapter.loadMoreFail();
			}
		}
	}

	@Override
	public void refreshData(boolean isEnd) {
		// Both branches redraw rows the presenter has already appended; they differ only in
		// whether load-more stays open or shows its end state.
		if (!isEnd) {
			chongZhiFAdapter.loadMoreComplete();
			chongZhiFAdapter.notifyDataSetChanged();
		} else {
			chongZhiFAdapter.notifyDataSetChanged();
			chongZhiFAdapter.loadMoreEnd(false);
		}
	}

	@Override
	public void loadDataFirst(List<ChongZhiXiaoFeiBean.DataEntity> dataEntities) {
		rcv_chongzhi.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter is given the presenter's accumulating list, and later pages reach the screen
		// only through the notifyDataSetChanged calls in refreshData.
		chongZhiFAdapter = new ChongZhiFAdapter(R.layout.item_xiaofei, dataEntities, mActivity);
		chongZhiFAdapter.setOnLoadMoreListener(this);
		rcv_chongzhi.setAdapter(chongZhiFAdapter);
		// The click handler is empty, so tapping a row does nothing.
		rcv_chongzhi.addOnItemTouchListener(new OnItemClickListener() {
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
		// The refresh asks for the first page; the page is reset only when it arrives, so a failed
		// refresh keeps the rows and their page.
		mPresenter.loadData(true);
	}

	@Override
	public void loadingDialog(boolean show, String msg) {

	}

	@Override
	public void onLoadMoreRequested() {
		// Uses the presenter's stored page, which the last successful load has already advanced.
		mPresenter.loadData(false);
	}


}
