/*
 * Shows a pull-to-refresh, paged list of attention entries for the teacher_id passed in the
 * intent. The activity forwards refresh and scroll-end events to its inner ActionHandler, which is
 * also the HTTP callback. It records whether the pending request is a first-page or next-page
 * load, asks HttpForRequest for page pageNum, then parses the reply with Gson and merges the
 * entries into the data list behind the adapter. Because one handler holds actionType and pageNum,
 * each reply is handled with whatever values the most recent request set.
 */
package com.belvezo.answer.activity.teacher;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.adapter.AttentionAdapter;
import com.belvezo.answer.model.attention.Attention;
import com.belvezo.answer.model.attention.AttentionResult;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.PullListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表
 * 
 */
public class AttentionListAcitvity extends BaseActivity implements
		PullListView.OnScrollEndListener, PullListView.OnRefreshListener, View.OnClickListener {

	private PullListView lv_attention;

	private AttentionAdapter adapter;
	private Context mContext = null;
	private ArrayList<Attention> data;
	private ActionHandler actionHandler = null;
	private View top_bar;
	private View loading;
	private int teacher_id;
	
	private final int ACTION_FIRST_PAGE = 1;
	private final int ACTION_NEXT_PAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention_list);
		mContext = this;

		initView();

		// Defaults to 0 when the extra is missing. It is read before switchActionType starts the
		// first request, which sends it.
		teacher_id = getIntent().getIntExtra("teacher_id", 0);
		lv_attention.setOnScrollEndListener(this);
		lv_attention.setOnRefreshListener(this);
		actionHandler = new ActionHandler();
		actionHandler.switchActionType();

	}

	private void initView() {
		lv_attention = (PullListView) findViewById(R.id.lv_attention);
		loading = findViewById(R.id.ll_loading);
		top_bar = findViewById(R.id.top_bar);
		top_bar.findViewById(R.id.tv_left).setOnClickListener(this);// 返回
		((TextView) top_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.ac_attention_list_fs);// 标题
	}

	@Override
	public void onScrollEnd() {
		actionHandler.loadMore();
	}

	@Override
	public void onRefresh() {
		actionHandler.refresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;
		}

	}

	/**
	 * Drives requests and receives their replies: getActionList passes this instance to
	 * HttpForRequest, so onSuccess and onFailure read the actionType and pageNum it left behind.
	 */
	class ActionHandler extends RequestCallBack {
		private int actionType = ACTION_FIRST_PAGE;
		private boolean isGetMoreFail = false;
		private int pageNum = 1;

		public ActionHandler() {
			// Creates the outer data list once. The adapter built later wraps this same list, so
			// it is cleared and appended in place rather than replaced.
			data = new ArrayList<Attention>();
		}

		/**
		 * Attaches an empty adapter so the list has one before the first reply arrives.
		 */
		public void setInvalidAdapter() {
			lv_attention.setAdapter(new AttentionAdapter(mContext,
					new ArrayList<Attention>()));
		}

		public void switchActionType() {
			if (adapter != null) {
				lv_attention.setAdapter(adapter);
			} else {
				setInvalidAdapter();
			}
			lv_attention.loading();
			refresh();
		}

		public void refresh() {
			getActionList(ACTION_FIRST_PAGE);
		}

		public void refreshComplete() {
			lv_attention.onRefreshComplete();
		}

		public void loadMore() {
			// After a failed load, the footer is re-added before retrying. Because pageNum was not
			// advanced, the retry asks for the same page.
			if (isGetMoreFail) {
				lv_attention.addFoot();
			}
			getActionList(ACTION_NEXT_PAGE);
		}

		public void getActionList(int actionType) {
			this.actionType = actionType;
			if (actionType == ACTION_FIRST_PAGE) {
				// A refresh restarts at page 1; next-page loads use the pageNum left by the last
				// applied reply.
				pageNum = 1;
			}
			HttpForRequest.getAttentionList(teacher_id, pageNum, this);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		private void getDataFail() {
			if (actionType == ACTION_FIRST_PAGE)
				refreshComplete();
			// Marks the failure so the next scroll-end re-adds the footer before retrying.
			isGetMoreFail = true;
			lv_attention.updateFoot(R.string.gethttpfailed);
		}

		public void handleActionList(int actionType, List<Attention> pdata,
				int count) {

			// 不满20个数据不用再显示加载更多
			if (pdata.size() == 0) {
				lv_attention.removeFoot();
			} else if (pdata.size() < 20) {
				lv_attention.removeFoot();
			} else {
				lv_attention.addFoot();
			}
			// A first page replaces the list contents and a next page appends to them. For
			// example, pages of 20 and then 7 items give 27 entries with pageNum at 3, and the
			// footer is removed after the second page.
			if (actionType == ACTION_FIRST_PAGE) {
				refreshComplete();
				data.clear();
				data.addAll(pdata);
			} else if (actionType == ACTION_NEXT_PAGE) {
				data.addAll(pdata);
			}

			if (adapter == null) {
				adapter = new AttentionAdapter(mContext, data);
				lv_attention.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// Advanced only after a reply was applied, including an empty one.
			pageNum++;
		}

		public ArrayList<Attention> getActionList() {
			return data;
		}

		@Override
		public void onFailure(HttpException arg0, String arg1) {
			getDataFail();
		}

		@Override
		public void onSuccess(ResponseInfo arg0) {
			String result = arg0.result.toString();
			if (result != null) {
				isGetMoreFail = false;
				AttentionResult aresult = new Gson().fromJson(result,
						AttentionResult.class);

				// 1 is the success code. Any other code shows the server's msg and leaves data and
				// pageNum unchanged.
				if (aresult.getCode() == 1) {
					List<Attention> resultlist = new Gson().fromJson(result,
							AttentionResult.class).getData();
					handleActionList(actionType, resultlist, resultlist.size());
				} else {
					Utils.LongToast(mContext,
							"加载异常!" + aresult.getMsg());
				}
				// The overlay hides after any parsed reply, whatever its code.
				loading.setVisibility(View.GONE);
			} else {
				Log.e("", "oplain.getActionList.result=" + result);
				getDataFail();
			}
			if (actionType == ACTION_FIRST_PAGE)
				refreshComplete();
		}
	}
}
