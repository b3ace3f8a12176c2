/*
 * Shows a paged teacher list with pull-to-refresh and loading on scroll end. The inner
 * ActionHandler holds the paging state and is also the HTTP callback. getActionList records the
 * request type, resets pageNum for a first page and asks for that page with the current user's id.
 * onSuccess parses a TeacherResult, and handleActionList replaces or appends to tdata, then
 * advances pageNum. The PullListView's refresh and scroll-end events go to refresh and loadMore.
 * The back button appears only when the SHOW_TOP_BACK extra is true.
 */
package com.belvezo.answer.activity.teacher;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.adapter.AttentionAdapter;
import com.belvezo.answer.adapter.TeacherListAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.home.TeacherData;
import com.belvezo.answer.model.home.TeacherResult;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.widget.PullListView;
import com.belvezo.answer.widget.PullListView.OnRefreshListener;
import com.belvezo.answer.widget.PullListView.OnScrollEndListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 经验达人列表
 * 
 * 
 */
public class TeacherListAcitvity extends BaseActivity implements OnScrollEndListener, OnClickListener, OnRefreshListener {
	// 显示导航条返回键
	public final static String SHOW_TOP_BACK = "showTopBack";
	private Context mContext = null;
	// 经验达人列表数据
	private ArrayList<TeacherData> tdata;
	// 经验达人列表
	private PullListView lv_teahcer_list;
	// 经验达人列表适配器
	private TeacherListAdapter adapter;
	// 公共导航条
	private View common_bar;
	/**
	 * One instance serves every request, so its actionType and pageNum always describe the latest
	 * request sent.
	 */
	private ActionHandler actionHandler = null;
	// 第一页
	private final int ACTION_FIRST_PAGE = 1;
	// 下一页
	private final int ACTION_NEXT_PAGE = ACTION_FIRST_PAGE + 1;

	// 数据加载进度提示
	private View loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_list);

		mContext = this;
		initView();

		lv_teahcer_list.setOnScrollEndListener(this);
		lv_teahcer_list.setOnRefreshListener(this);
		actionHandler = new ActionHandler();
		// Fits a placeholder adapter, shows the list's loading state and requests the first page.
		actionHandler.switchActionType();
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		lv_teahcer_list = (PullListView) findViewById(R.id.lv_teacher_list);
		common_bar = findViewById(R.id.common_bar);
		common_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		((TextView) common_bar.findViewById(R.id.tv_common_bar_title_name)).setText(R.string.teacher_list_title_text);
		// 是否有返回键
		Bundle bundle = getIntent().getExtras();
		// With no extras at all, the back button stays hidden.
		boolean showBack = false;
		if (bundle != null) {
			showBack = bundle.getBoolean(SHOW_TOP_BACK, false);
		}
		if (showBack) {
			common_bar.findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
		} else {
			common_bar.findViewById(R.id.tv_left).setVisibility(View.GONE);
		}

		loading = (View) findViewById(R.id.loading);
	};

	/**
	 * 当铺满整个页面，自动刷新下一页
	 */
	@Override
	public void onScrollEnd() {
		actionHandler.loadMore();
	}

	/**
	 * 当下拉刷新重新从第一页加载
	 */
	@Override
	public void onRefresh() {
		actionHandler.refresh();
	}

	/**
	 * 返回
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;

		default:
			break;
		}
	}

	class ActionHandler extends RequestCallBack {

		/**
		 * Marks which kind of request the pending response belongs to. ACTION_NEXT_PAGE (2) is
		 * only a mode flag; the page actually requested comes from pageNum.
		 */
		private int actionType = ACTION_FIRST_PAGE;

		/**
		 * Set by any failed load and cleared by the next successful one. While set, loadMore shows
		 * the footer again before it retries.
		 */
		private boolean isGetMoreFail = false;
		// 页码
		private int pageNum = 1;

		public ActionHandler() {
			// tdata is created here so it exists before any response, and the adapter made later
			// wraps this same list.
			tdata = new ArrayList<TeacherData>();
		}

		public void setInvalidAdapter() {
			// Gives the list an empty adapter until the first page arrives and a real
			// TeacherListAdapter is made.
			lv_teahcer_list.setAdapter(new AttentionAdapter(mContext, new ArrayList<>()));
		}

		public void switchActionType() {
			if (adapter != null) {
				lv_teahcer_list.setAdapter(adapter);
			} else {
				setInvalidAdapter();
			}
			lv_teahcer_list.loading();

			refresh();
		}

		public void refresh() {
			getActionList(ACTION_FIRST_PAGE);
		}

		public void refreshComplete() {
			lv_teahcer_list.onRefreshComplete();
		}

		public void loadMore() {
			if (isGetMoreFail)
				lv_teahcer_list.addFoot();
			getActionList(ACTION_NEXT_PAGE);
		}

		public void getActionList(int actionType) {
			this.actionType = actionType;
			// A first page restarts paging at 1. handleActionList raises pageNum after each
			// success, so refresh asks for page 1 and the following loadMore calls ask for 2, then
			// 3.
			if (actionType == ACTION_FIRST_PAGE)
				pageNum = 1;

			HttpForRequest.getTeacherListPage(AnchorApplication.getInstance().getUserInfo().get_id(), pageNum, this);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		private void getDataFail() {
			if (actionType == ACTION_FIRST_PAGE)
				refreshComplete();
			isGetMoreFail = true;
			// The footer shows the load-failed text so the user can see why no more rows arrived.
			lv_teahcer_list.updateFoot(R.string.gethttpfailed);
		}

		/**
		 * 动态操作完成后的处理
		 * 
		 * @param actionType
		 * @param pdata
		 * @param count
		 */
		public void handleActionList(int actionType, List<TeacherData> pdata, int count) {
			// The footer stays only when a page returns 20 or more items. A page of 20 keeps it
			// for more loading, while 7 or 0 items remove it as the last page.
			if (pdata.size() == 0)
				lv_teahcer_list.removeFoot();
			else if (pdata.size() < 20)
				lv_teahcer_list.removeFoot();
			else
				lv_teahcer_list.addFoot();

			// A first-page result replaces the whole list, as on pull-to-refresh, while a
			// next-page result is appended.
			if (actionType == ACTION_FIRST_PAGE) {
				refreshComplete();
				tdata.clear();
				tdata.addAll(pdata);
			} else if (actionType == ACTION_NEXT_PAGE) {
				tdata.addAll(pdata);
			}

			// The real adapter is created once, over tdata, and later pages only notify it.
			if (adapter == null) {
				adapter = new TeacherListAdapter(tdata, mContext);
				lv_teahcer_list.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			pageNum++;
		}

		public ArrayList<TeacherData> getActionList() {
			return tdata;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			getDataFail();
		}

		@Override
		public void onSuccess(ResponseInfo arg0) {

			String result = arg0.result.toString();
			if (result != null) {
				// A response that parses clears the failure flag, so the next loadMore does not
				// show the footer again first.
				isGetMoreFail = false;
				List<TeacherData> resultlist = new Gson().fromJson(result, TeacherResult.class).getData();
				handleActionList(actionType, resultlist, resultlist.size());
				// 数据加载完成
				loading.setVisibility(View.GONE);
			} else {
				Log.e("", "oplain.getActionList.result=" + result);
				getDataFail();
			}
			// For first-page responses, ends the pull-to-refresh indicator whichever branch ran
			// above.
			if (actionType == ACTION_FIRST_PAGE) {
				refreshComplete();
			}
		}

	}

}
