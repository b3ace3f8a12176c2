/*
 * Shows the user's cashback records in a pull-to-refresh list whose header displays the summed
 * amount and a button leading to TixianActivity. The inner FanXianDataCallback owns paging:
 * refresh restarts at page 1 with a zero total, and load-more asks for the next page. Each
 * response is parsed with Gson, added to the running total and merged into the shared dataList.
 * The adapter is created on the first successful response and afterwards only notified, because it
 * wraps the same dataList the callback mutates. List gestures reach the callback through onRefresh
 * and onLoadMore.
 */
package com.belvezo.answer.student.activity.tixian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.activity.userinfo.ListViewHelper;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.FanxianBean;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.adapter.FanXianAdapter;
import com.belvezo.answer.utils.ResponseChecker;
import com.belvezo.answer.utils.UserApi;
import com.belvezo.answer.widget.PullListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FanXianActivity extends BaseActivity implements View.OnClickListener,
		PullListView.OnLoadMoreListener, PullListView.OnRefreshListener
{

	public static final String SHOW_TOP_BACK_KEY = "showTopBack";

	final private int refreshMode = 1, loadMoreMode = 2;

	private PullListView listView;

	private Context context = null;

	private FanXianDataCallback dataCallback = null;

	private ArrayList<FanxianBean.Datafanxian> dataList;
	private FanXianAdapter adapter;

	private TextView countText;
	private View loadingView;
	private View headerView;
	private Button getItButton;
	private View titleBar;

	/**
	 * loadMode is the mode of the latest request, 1 for refresh and 2 for load-more. currentPage
	 * is the server page sent next.
	 */
	class FanXianDataCallback extends com.lidroid.xutils.http.callback.RequestCallBack {

		/**
		 * Mode of the request in flight; onSuccess and onLoadFailed read it to decide whether to
		 * replace or append and whether to stop the refresh indicator.
		 */
		private int loadMode = refreshMode;
		private boolean loadFailed = false;
		/**
		 * Running sum across all pages loaded since the last refresh; for example, page 1 summing
		 * 16.4 and page 2 adding 4.0 shows 20元.
		 */
		float totalMoney = 0;
		private int currentPage = 1;

		public FanXianDataCallback()
		{
			// Creates the outer list here, so it exists before init or any response touches it.
			dataList = new ArrayList<FanxianBean.Datafanxian>();
		}

		public void showEmptyList()
		{
			listView.bindAdapter(new FanXianAdapter(context,
					new ArrayList<FanxianBean.Datafanxian>()));
			ListViewHelper.adjust(listView);
		}

		public void init()
		{
			// Before the first response the adapter is null, so an empty adapter is bound to give
			// the list something to draw while page 1 loads.
			if (adapter != null)
			{
				listView.bindAdapter(adapter);
				ListViewHelper.adjust(listView);
			} else
			{
				showEmptyList();
			}
			listView.startRefresh();
			refresh();
		}

		public void refresh()
		{
			requestPage(refreshMode);
		}

		public void finishRefresh()
		{
			listView.stopRefresh();
		}

		public void loadMore()
		{
			// After a failure, the error footer is replaced by the load-more footer before
			// retrying.
			if (loadFailed)
			{
				listView.showLoadMore();
			}
			requestPage(loadMoreMode);
		}

		public void requestPage(int loadMode)
		{
			this.loadMode = loadMode;
			if (loadMode == refreshMode)
			{
				// Refresh resets paging and the total; load-more keeps both, so the next page
				// continues the sum.
				currentPage = 1;
				totalMoney = 0;
			}
			UserApi.getFanxianList(AnchorApplication.getInstance().getUserInfo()
					.getAccess_token(), currentPage, this);
		}

		@Override
		public void onStart()
		{
			super.onStart();
		}

		private void onLoadFailed()
		{

			if (loadMode == refreshMode)
			{
				finishRefresh();
			}
			loadFailed = true;
			listView.showLoadError(R.string.gethttpfailed);
		}

		public void showData(int loadMode,
				ArrayList<FanxianBean.Datafanxian> datanew, int count,
				TextView countText, int money)
		{
			countText.setText(money + "元");

			// A page with fewer than five entries, empty included, is treated as the last one;
			// five or more leaves load-more enabled.
			if (datanew.size() == 0)
			{
				listView.showNoMore();
			} else if (datanew.size() < 5)
			{
				listView.showNoMore();
			} else
			{
				listView.showLoadMore();
			}

			if (loadMode == refreshMode)
			{
				finishRefresh();

				dataList.clear();
				dataList.addAll(datanew);
			} else if (loadMode == loadMoreMode)
			{
				dataList.addAll(datanew);
			}

			if (adapter == null)
			{
				adapter = new FanXianAdapter(context,
						dataList);
				listView.bindAdapter(adapter);
				ListViewHelper.adjust(listView);
			} else
			{
				adapter.notifyDataSetChanged();
			}

			// Advances after every shown page, refreshes included: a refresh requests page 1, and
			// the next load-more asks for page 2.
			currentPage++;
		}

		public ArrayList<FanxianBean.Datafanxian> getDataList()
		{
			return dataList;
		}

		@Override
		public void onFailure(com.lidroid.xutils.exception.HttpException error, String message)
		{
			onLoadFailed();
		}

		@Override
		public void onSuccess(com.lidroid.xutils.http.ResponseInfo arg0)
		{
			// the checker flags responses that must not be shown
			if (ResponseChecker.check((arg0.result.toString()), context) == 1)
			{
				// Returning here skips both parsing and finishRefresh, so the data and the pull
				// indicator stay as they were.
				return;
			}
			String result = arg0.result.toString();
			Log.e("", "result=" + result);

			if (result != null)
			{
				loadFailed = false;
				ArrayList<FanxianBean.Datafanxian> datanew = new Gson()
						.fromJson(result, FanxianBean.class).getData();
				String count = new Gson().fromJson(result, FanxianBean.class)
						.getCount();
				// Loops by the server's count, not the list size; any entry that is missing, or
				// whose amount fails to parse, is skipped by the empty catch.
				for (int i = 0; i < Integer.parseInt(count); i++)
				{
					try
					{
						// The amounts are added as they are; the sum is cut to whole yuan once, when shown, so 12.9 and 3.5 show 16.
						totalMoney = Float.parseFloat(datanew
								.get(i).getMmoney().toString()) + totalMoney;
					} catch (Exception e)
					{
					}
				}
				showData(loadMode, datanew, datanew.size(), countText,
						(int) totalMoney);
				loadingView.setVisibility(View.GONE);

			} else
			{
				Log.e("", "oplain.getActionList.result=" + result);
				onLoadFailed();
			}

			if (loadMode == refreshMode)
			{
				finishRefresh();
			}

		}

	}

	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.activity_fanxian);
		context = this;
		initViews();
		// The header is added before init binds any adapter, and it is not selectable.
		listView.addHeaderView(headerView, null, false);
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		dataCallback = new FanXianDataCallback();
		dataCallback.init();
	}

	@SuppressLint("InflateParams")
	private void initViews()
	{
		listView = (PullListView) findViewById(R.id.lv_jf);
		titleBar = findViewById(R.id.comba);
		headerView = LayoutInflater.from(this)
				.inflate(R.layout.viewfanxian, null);

		getItButton = (Button) headerView.findViewById(R.id.getit);
		countText = (TextView) headerView.findViewById(R.id.count);
		getItButton.setOnClickListener(this);

		titleBar.findViewById(R.id.tv_left).setOnClickListener(this);
		((TextView) titleBar.findViewById(R.id.tv_common_bar_title_name))
				.setText("返现");

		Bundle data = getIntent().getExtras();
		if (data != null)
		{
			data.getBoolean(SHOW_TOP_BACK_KEY, false);

		}

		loadingView = findViewById(R.id.loading);

	}

	@Override
	public void onRefresh()
	{
		dataCallback.refresh();

	}

	@Override
	public void onLoadMore()
	{
		dataCallback.loadMore();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tv_left)
		{
			finish();
		}

		if (id == R.id.getit)
		{
			startActivity(new Intent(FanXianActivity.this,
					TixianActivity.class));
		}
	}

}
