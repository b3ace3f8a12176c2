/*
 * Shows the signed-in user's attention list as a paged, pull-to-refresh list. onCreate wires the
 * list's refresh and scroll-end callbacks to an inner ActionHandler, which both sends requests
 * through HttpForRequest and receives their responses. The handler's page counter and last request
 * type steer each response: a first-page result replaces the shared data list, a next-page result
 * appends to it. The two title-bar buttons swap visibility and move the adapter between its update
 * and normal states.
 */
package com.belvezo.answer.activity.userinfo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.adapter.AttentionAdapter;
import com.belvezo.answer.adapter.MyAttentionAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.attention.MyAttention;
import com.belvezo.answer.model.attention.MyAttentionResult;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.widget.PullListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity implements
		PullListView.OnScrollEndListener, View.OnClickListener,
		PullListView.OnRefreshListener {
	private View common_bar;
	private Button btn_common_right;
	private Button btn_common_right_update;
	private PullListView lv_attention;
	private View loading;
	private MyAttentionAdapter adapter;
	private Context mContext = null;
	/**
	 * One list shared by the activity and its adapter; created in the ActionHandler constructor,
	 * so additions reach the view through notifyDataSetChanged.
	 */
	private ArrayList<MyAttention> data;
	private ActionHandler actionHandler = null;
	/**
	 * Request types that ActionHandler compares against the literals 1 and 2: type 1 restarts at
	 * page 1 and replaces data, type 2 fetches the current page and appends.
	 */
	private final int ACTION_FIRST_PAGE = 1;
	private final int ACTION_NEXT_PAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_attention);
		mContext = this;
		initView();
		lv_attention.setOnScrollEndListener(this);
		lv_attention.setOnRefreshListener(this);
		// The handler must exist before switchActionType runs, because its constructor creates the
		// data list that responses fill.
		actionHandler = new ActionHandler();
		actionHandler.switchActionType();
	}

	private void initView() {
		lv_attention = (PullListView) findViewById(R.id.lv_attention);
		loading = (View) findViewById(R.id.ll_loading);
		common_bar = (View) findViewById(R.id.common_bar);
		((TextView) common_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.my_attention_top_text);
		common_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		btn_common_right = (Button) common_bar
				.findViewById(R.id.btn_common_right);
		btn_common_right_update = (Button) common_bar
				.findViewById(R.id.btn_common_right_update);
		btn_common_right.setText(R.string.my_attention_top_right_button_text);
		btn_common_right.setVisibility(View.VISIBLE);
		btn_common_right.setOnClickListener(this);
		btn_common_right_update
				.setText(R.string.my_attention_top_right_button_update_text);
		btn_common_right_update.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;
		case R.id.btn_common_right:
			// Before the first successful response there is no adapter to switch, so the button
			// does nothing.
			if (adapter == null)
				break;
			btn_common_right.setVisibility(View.GONE);
			btn_common_right_update.setVisibility(View.VISIBLE);
			adapter.update();
			break;
		// Reverses the swap above; this button only becomes visible after that branch has run with
		// an adapter present.
		case R.id.btn_common_right_update:
			btn_common_right.setVisibility(View.VISIBLE);
			btn_common_right_update.setVisibility(View.GONE);
			adapter.unUpdate();
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrollEnd() {
		actionHandler.loadMore();
	}

	@Override
	public void onRefresh() {
		actionHandler.refresh();
	}

	class ActionHandler extends RequestCallBack {
		/**
		 * Type of the latest request; onSuccess and getDataFail read it to choose between replace
		 * and append and to decide whether to end the refresh state.
		 */
		private int actionType;
		/**
		 * Set by any failure and cleared by any parsed response, so the next loadMore restores the
		 * footer before retrying.
		 */
		private boolean isGetMoreFail;
		/**
		 * Page to request next; reset to 1 for first-page requests and advanced by one after each
		 * handled response.
		 */
		private int pageNum;

		public ActionHandler() {
			isGetMoreFail = false;
			actionType = 1;
			pageNum = 1;
			data = new ArrayList<MyAttention>();
		}

		/**
		 * Gives the list an empty placeholder adapter while the first request is pending.
		 */
		public void setInvalidAdapter() {
			lv_attention.setAdapter(new AttentionAdapter(mContext,
					new ArrayList<>()));
		}

		/**
		 * Called once from onCreate: attaches an adapter, shows the list's loading state and
		 * starts the first-page request.
		 */
		public void switchActionType() {
			if (adapter != null)
				lv_attention.setAdapter(adapter);
			else
				setInvalidAdapter();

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
			if (isGetMoreFail)
				lv_attention.addFoot();
			getActionList(ACTION_NEXT_PAGE);
		}

		public void getActionList(int actionType) {
			this.actionType = actionType;
			if (actionType == 1)
				pageNum = 1;
			// The handler passes itself as the callback, so the result arrives in this object's
			// onSuccess or onFailure.
			HttpForRequest.myAttentionList(AnchorApplication.getInstance()
					.getUserInfo().getAccess_token(), pageNum, this);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		private void getDataFail() {
			if (actionType == 1)
				refreshComplete();
			isGetMoreFail = true;
			// The footer shows the failure text instead of the load-more prompt.
			lv_attention.updateFoot(R.string.gethttpfailed);
		}

		public void handleActionList(int actionType, List<MyAttention> list,
				int count) {
			// Fewer than 20 items is taken as the last page, so the load-more footer is removed; a
			// full 20 keeps it. Example: a refresh returning 20 items adds the footer, replaces
			// data and leaves pageNum at 2; the next scroll end asks for page 2, and if that
			// returns 7 the footer is removed, data holds 27 and pageNum becomes 3.
			if (list.size() == 0)
				lv_attention.removeFoot();
			else if (list.size() < 20)
				lv_attention.removeFoot();
			else
				lv_attention.addFoot();

			if (actionType == 1) {
				refreshComplete();
				data.clear();
				data.addAll(list);
			} else if (actionType == 2)
				data.addAll(list);

			// The real adapter is created on the first response, replacing the placeholder.
			if (adapter == null) {
				adapter = new MyAttentionAdapter(mContext, data);
				lv_attention.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			pageNum++;
		}

		public ArrayList<MyAttention> getActionList() {
			return data;
		}

		@Override
		public void onFailure(HttpException arg0, String arg1) {
			getDataFail();
		}

		@Override
		public void onSuccess(ResponseInfo responseInfo) {
			String result = responseInfo.result.toString();
			// A parsed response clears the failure flag and hides the loading view; the other
			// branch is handled like a network failure.
			if (result != null) {
				isGetMoreFail = false;
				List<MyAttention> resultlist = new Gson().fromJson(result,
						MyAttentionResult.class).getData();
				handleActionList(actionType, resultlist, resultlist.size());
				loading.setVisibility(View.GONE);
			} else {
				Log.e("", "oplain.getActionList.result=" + result);
				getDataFail();
			}
			// Ends the pull-to-refresh state for first-page requests on both branches.
			if (actionType == 1)
				refreshComplete();
		}
	}
}
