/*
 * An activity listing the user's points records in a pull-to-refresh list, loaded page by page
 * from UserApi. A single JifenListCallback owns the page counter, the load mode and the failure
 * flag, and it serves as the HTTP callback for every request. Each parsed response goes to
 * onPageLoaded, which replaces or appends to the shared dataList, creates the adapter on the first
 * data and advances the page.
 */
package com.belvezo.answer.student.jifen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.activity.YouhuiquanRuleActivity;
import com.belvezo.answer.student.adapter.JifenAdapter;
import com.belvezo.answer.student.model.user.JifenBean;
import com.belvezo.answer.utils.ResponseChecker;
import com.belvezo.answer.utils.UserApi;
import com.belvezo.answer.widget.PullListView;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

public class ActivityJifen extends BaseActivity implements View.OnClickListener, PullListView.OnLoadMoreListener, PullListView.OnRefreshListener {
	public static final String SHOW_TOP_BACK_KEY = "showTopBack";

	private PullListView listView = null;

	private ArrayList<JifenBean.Data> dataList;
	
	private JifenAdapter adapter = null;

	private Context context = null;


	private View titleBar;
	
	private View loadingView;
	
	private JifenListCallback callback = null;

	private final int refreshMode = 1;
	private final int loadMoreMode = 2;
	
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifen_list);
		this.context = this;
		initViews();
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		callback = new JifenListCallback();
		callback.bindList();
	};

	private void initViews() {
		listView = (PullListView) findViewById(R.id.lv_jf);
		titleBar = findViewById(R.id.comba);
		titleBar.findViewById(R.id.tv_left).setOnClickListener(this);
		titleBar.findViewById(R.id.jifen_guize).setOnClickListener(this);
		((TextView) titleBar.findViewById(R.id.tv_common_bar_title_name)).setText("积分明细");
		
		((TextView) titleBar.findViewById(R.id.jifen_guize)).setText("积分规则");
		((TextView) titleBar.findViewById(R.id.jifen_guize)).setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		boolean showTopBack = false;
		if (extras != null) {
			showTopBack = extras.getBoolean(SHOW_TOP_BACK_KEY, false);
		}

		loadingView = findViewById(R.id.loading);
	}
	
	@Override
	public void onLoadMore() {
		callback.loadNextPage();
	}

	@Override
	public void onRefresh() {
		callback.loadFirstPage();
	}

	
	class JifenListCallback extends RequestCallBack{

		private int loadMode = refreshMode;
		private boolean failed = false;
		
		public JifenListCallback() {
			// The constructor allocates the activity's dataList, which onPageLoaded fills and the
			// adapter is later built on.
			dataList = new ArrayList<JifenBean.Data>();
		}

		public void showEmptyAdapter() {
			listView.setListAdapter(new JifenAdapter(context,
					new ArrayList<JifenBean.Data>()));
		}

		/**
		 * An empty adapter is shown until the first page arrives; then the refresh indicator
		 * starts and page 1 is requested.
		 */
		public void bindList() {
			if (adapter != null) {
				listView.setListAdapter(adapter);
			} else {
				showEmptyAdapter();
			}
			listView.showRefreshing();
			loadFirstPage();
		}

		public void loadFirstPage() {
			requestPage(refreshMode);
		}

		public void stopRefresh() {
			listView.finishRefresh();
		}

		public void loadNextPage() {
			// After a failed request, the load-more footer is re-enabled before the same page is
			// retried, since pageNo only advances on success.
			if (failed) {
				listView.enableLoadMore();
			}
			requestPage(loadMoreMode);
		}

		int pageNo = 1;
		
		/**
		 * Refresh mode resets pageNo to 1. Load-more sends the current pageNo, which onPageLoaded
		 * has already moved past the last page received. The mode is stored so the response
		 * handler knows whether to replace or append.
		 */
		public void requestPage(int mode) {
			loadMode = mode;
			if (loadMode == refreshMode) {
				pageNo = 1;
			}
			
			UserApi.requestJifenList(AnchorApplication.getInstance().getUserInfo().getAccess_token(), pageNo, this);
		}
		
		public void onStart() {
			super.onStart();
		};

		/**
		 * The refresh indicator is only stopped in refresh mode. The error text always goes to the
		 * load-more footer, and failed is set so the next load-more re-enables it.
		 */
		private void showError() {
			if (loadMode == refreshMode) {
				stopRefresh();
			}
			failed = true;
			listView.showLoadMoreError(R.string.gethttpfailed);
		}

		public void onPageLoaded(int loadMode,
				ArrayList<JifenBean.Data> datas, int st) {

			// A page of fewer than 15 rows, an empty one included, is treated as the last page and
			// disables load-more. A page of 15 or more rows keeps load-more enabled.
			if (datas.size() == 0) {
				listView.disableLoadMore();
			} else if (datas.size() < 15) {
				listView.disableLoadMore();
			} else {
				listView.enableLoadMore();
			}
			
			if (loadMode == refreshMode) {
				stopRefresh();
				dataList.clear();
				dataList.addAll(datas);
			} else if (loadMode == loadMoreMode) {
				dataList.addAll(datas);
			}

			if (adapter == null) {
				adapter = new JifenAdapter(context, dataList);
				listView.setListAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// pageNo advances after every successful page. After the first refresh it is 2, so the
			// next load-more asks for page 2.
			pageNo++;
		}

		public ArrayList<JifenBean.Data> getDataList() {
			return dataList;
		}


		public void onSuccess(ResponseInfo paramResponse) {
			String res = paramResponse.result.toString();
			int checkCode = ResponseChecker.check(res, context);
			// The body is only processed when ResponseChecker.check returns something other than
			// 1. A result of 1 skips parsing, error display and stopping the refresh.
			if (checkCode != 1) {
			
			if (res != null) {
				failed = false;
				JifenBean result = null;
				Gson gson = new Gson();
				result = gson.fromJson(res,JifenBean.class);

				ArrayList<JifenBean.Data> datas = result
						.getData();
				Log.i("结果", "结果"+res);
				onPageLoaded(loadMode, datas, result.getData().size());
				loadingView.setVisibility(View.GONE);
				
			} else {
				Log.e("", "oplain.getActionList.result=" + res);
				showError();
			}
			if (loadMode == refreshMode) {
				stopRefresh();
			}
			}
		}

		public void onFailure(HttpException arg0, String arg1) {
			showError();
		}

	}


	@Override
	public void onClick(View arg0) {

		int id = arg0.getId();

		if (id == R.id.tv_left) {
			finish();
		}
		if (id == R.id.jifen_guize) {
			Intent intetn = new Intent(ActivityJifen.this,YouhuiquanRuleActivity.class);
			intetn.putExtra("flag", "0");
			startActivity(intetn);
		}
	}
	
}
