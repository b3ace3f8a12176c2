/*
 * Shows the signed-in user's collection list with pull-to-refresh and load-more paging. onCreate
 * hooks the list's refresh and scroll-end events to an inner ActionHandler, which sends the
 * collection request with the user's access token and page number and handles its own callback. A
 * page counter and the type of the latest request decide whether a response replaces or extends
 * the data list, and page size decides whether the load-more footer stays. Title-bar buttons
 * toggle the adapter's update state once data has loaded.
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
import com.belvezo.answer.adapter.MyCollectionAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.collection.MyCollection;
import com.belvezo.answer.model.collection.MyCollectionResult;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.widget.PullListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 * 
 */
public class MyCollectionActivity extends BaseActivity implements
		PullListView.OnScrollEndListener, View.OnClickListener,
		PullListView.OnRefreshListener {
	private View common_bar;
	private Button btn_common_right;
	private Button btn_common_right_update;
	private PullListView lv_collection;
	private View loading;
	private MyCollectionAdapter adapter;
	private Context mContext = null;
	/**
	 * Filled in place by ActionHandler and passed by reference to the adapter, so
	 * notifyDataSetChanged is enough to show new rows.
	 */
	private ArrayList<MyCollection> data;
	private ActionHandler actionHandler = null;
	/**
	 * Matched against the literals 1 and 2 in ActionHandler: 1 restarts paging and replaces data,
	 * 2 appends the current page.
	 */
	private final int ACTION_FIRST_PAGE = 1;
	private final int ACTION_NEXT_PAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		mContext = this;
		initView();
		lv_collection.setOnScrollEndListener(this);
		lv_collection.setOnRefreshListener(this);
		// Constructing the handler creates the data list, so it has to precede switchActionType
		// and the first request.
		actionHandler = new ActionHandler();
		actionHandler.switchActionType();
	}

	private void initView() {
		lv_collection = (PullListView) findViewById(R.id.lv_collection);
		loading = (View) findViewById(R.id.ll_loading);
		common_bar = (View) findViewById(R.id.common_bar);
		((TextView) common_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.my_collection_top_text);
		common_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		btn_common_right = (Button) common_bar
				.findViewById(R.id.btn_common_right);
		btn_common_right_update = (Button) common_bar
				.findViewById(R.id.btn_common_right_update);
		btn_common_right
				.setText(R.string.my_collection_top_right_button_text);
		btn_common_right.setVisibility(View.VISIBLE);
		btn_common_right.setOnClickListener(this);
		btn_common_right_update
				.setText(R.string.my_collection_top_right_button_update_text);
		btn_common_right_update.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;
		case R.id.btn_common_right:
			// With no adapter yet there is nothing to toggle, so the click is ignored and the
			// buttons keep their state.
			if (adapter == null)
				break;
			btn_common_right.setVisibility(View.GONE);
			btn_common_right_update.setVisibility(View.VISIBLE);
			adapter.update();
			break;
		// Restores the normal state; reachable only after the branch above has shown this button.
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
		 * Set on every request and read when the response arrives to pick replace versus append.
		 */
		private int actionType;
		/**
		 * Marks that the last request failed, so loadMore re-adds the footer that the error text
		 * took over.
		 */
		private boolean isGetMoreFail;
		/**
		 * Next page to fetch: 1 after a refresh request, then one higher after each handled
		 * response.
		 */
		private int pageNum;

		public ActionHandler() {
			isGetMoreFail = false;
			actionType = 1;
			pageNum = 1;
			data = new ArrayList<MyCollection>();
		}

		/**
		 * Empty placeholder so the list has an adapter before any data arrives.
		 */
		public void setInvalidAdapter() {
			lv_collection.setAdapter(new AttentionAdapter(mContext,
					new ArrayList<>()));
		}

		/**
		 * Runs once from onCreate: attaches an adapter, puts the list into its loading state and
		 * requests page 1.
		 */
		public void switchActionType() {
			if (adapter != null)
				lv_collection.setAdapter(adapter);
			else
				setInvalidAdapter();

			lv_collection.loading();
			refresh();
		}

		public void refresh() {
			getActionList(ACTION_FIRST_PAGE);
		}

		public void refreshComplete() {
			lv_collection.onRefreshComplete();
		}

		public void loadMore() {
			if (isGetMoreFail)
				lv_collection.addFoot();
			getActionList(ACTION_NEXT_PAGE);
		}

		public void getActionList(int actionType) {
			this.actionType = actionType;
			if (actionType == 1)
				pageNum = 1;
			// The handler is its own callback, so the response returns to onSuccess or onFailure
			// here.
			HttpForRequest.myCollectionList(AnchorApplication.getInstance()
					.getUserInfo().getAccess_token(), pageNum, this);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		/**
		 * On a failed refresh the pull state is ended first; the footer then carries the failure
		 * message for any request type.
		 */
		private void getDataFail() {
			if (actionType == 1)
				refreshComplete();
			isGetMoreFail = true;
			lv_collection.updateFoot(R.string.gethttpfailed);
		}

		public void handleActionList(int actionType, List<MyCollection> list,
				int count) {
			// A page under 20 items ends paging by removing the footer. Example: refresh returns
			// 20, so the footer is added, data holds 20 and pageNum is 2; a scroll end asks for
			// page 2, gets 5, removes the footer, and data holds 25 with pageNum 3.
			if (list.size() == 0)
				lv_collection.removeFoot();
			else if (list.size() < 20)
				lv_collection.removeFoot();
			else
				lv_collection.addFoot();

			if (actionType == 1) {
				refreshComplete();
				data.clear();
				data.addAll(list);
			} else if (actionType == 2)
				data.addAll(list);

			// The first response builds the real adapter over the shared list together with the
			// application's chat activity; later ones only notify it.
			if (adapter == null) {
				adapter = new MyCollectionAdapter(data, mContext, AnchorApplication.getInstance().getChatActivity());
				lv_collection.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			pageNum++;
		}

		public ArrayList<MyCollection> getActionList() {
			return data;
		}

		@Override
		public void onFailure(HttpException arg0, String arg1) {
			getDataFail();
		}

		@Override
		public void onSuccess(ResponseInfo responseInfo) {
			String result = responseInfo.result.toString();
			// The parsed branch clears the failure flag and hides the loading view, while the else
			// branch logs the result and falls back to the failure path.
			if (result != null) {
				isGetMoreFail = false;
				List<MyCollection> resultlist = new Gson().fromJson(result,
						MyCollectionResult.class).getData();
				handleActionList(actionType, resultlist, resultlist.size());
				loading.setVisibility(View.GONE);
			} else {
				Log.e("", "oplain.getActionList.result=" + result);
				getDataFail();
			}
			// First-page requests always end the pull-to-refresh state here, whichever branch ran.
			if (actionType == 1)
				refreshComplete();
		}
	}
}
