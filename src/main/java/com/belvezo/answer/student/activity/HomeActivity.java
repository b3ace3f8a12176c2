/*
 * Shows a grid of teachers and a list of topics, both fetched from the server through
 * HttpForRequest and parsed with Gson. The adapters are bound once in initView to the two
 * ArrayList fields. Every onResume fetches both lists again, clearing and refilling those same
 * instances before calling notifyDataSetChanged. The topic-input views start TopicInputActivity
 * with a showtype only when the user is logged in; otherwise a toast is shown. The teacher button
 * opens TeacherListAcitvity.
 */
package com.belvezo.answer.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.belvezo.answer.activity.teacher.TeacherListAcitvity;
import com.belvezo.answer.adapter.HomeTeacherListAdapter;
import com.belvezo.answer.adapter.HomeTopicsAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.home.TeacherData;
import com.belvezo.answer.model.home.TeacherResult;
import com.belvezo.answer.model.home.Topics;
import com.belvezo.answer.model.home.TopicsResult;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.NoScrollListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends FragmentActivity implements View.OnClickListener {

	private GridView gv_teachers;
	private NoScrollListView lv_topics;
	private LinearLayout ll_gridetableLayout;
	private HomeTeacherListAdapter teachAdapter;
	private HomeTopicsAdapter topicAdapter;
	private Context mContext = null;
	/**
	 * This is the same instance the adapter holds. Refresh it with clear and addAll rather than
	 * reassigning it, or the grid will not see the new data; the same applies to topicList.
	 */
	private List<TeacherData> teacherList = new ArrayList<TeacherData>();
	private List<Topics> topicList = new ArrayList<Topics>();
	private View loading;
	/**
	 * Incremented by loading after each successful list refresh and never reset, so it keeps
	 * growing across resumes.
	 */
	private int loadingNum = 0;
	private static final int LOADING_MAX = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_main);
		mContext = this;
		initView();
	}

	private void initView() {
		gv_teachers = (GridView) findViewById(R.id.gv_teachers);
		teachAdapter = new HomeTeacherListAdapter(teacherList, mContext);
		gv_teachers.setAdapter(teachAdapter);

		lv_topics = (NoScrollListView) findViewById(R.id.lv_topics);
		topicAdapter = new HomeTopicsAdapter(topicList, mContext);
		lv_topics.setAdapter(topicAdapter);
		lv_topics.setFocusable(false);

		loading = findViewById(R.id.ll_loading);
		ll_gridetableLayout = (LinearLayout) findViewById(R.id.ll_gridetableLayout);

		findViewById(R.id.btn_show_teahcer_list).setOnClickListener(this);
		findViewById(R.id.ll_topic_input_top).setOnClickListener(this);
		findViewById(R.id.btn_input_topic).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both requests are sent on every resume, including the first one after onCreate, and
		// their callbacks may arrive in either order.
		initTeacherList();
		initTopicTop();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ll_topic_input_top) {
			if (AnchorApplication.getInstance().isLogin()) {
				// The top input area passes showtype 0 and the input button passes showtype 1;
				// both require a logged-in user.
				topicInput(0);
			} else {
				Utils.LongToast(mContext, "请登录后再进行提问!");
			}
		} else if (id == R.id.btn_input_topic) {
			if (AnchorApplication.getInstance().isLogin()) {
				topicInput(1);
			} else {
				Utils.LongToast(mContext, "请登录后再进行提问!");
			}
		} else if (id == R.id.btn_show_teahcer_list) {
			showTeacherList(v);
		}
	}

	public void topicInput(int showtype) {
		Intent intent = new Intent(mContext, TopicInputActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("showtype", showtype);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	public void showTeacherList(View view) {
		Intent intent = new Intent(mContext, TeacherListAcitvity.class);
		intent.putExtra("showTopBack", true);
		mContext.startActivity(intent);
	}

	/**
	 * 初始化每日精彩
	 */
	private void initTopicTop() {
		HttpForRequest.getTopicsMaxScoreList(new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Utils.LongToast(mContext, "初始化每日精彩错误！");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					String response = arg0.result.toString();
					TopicsResult result = new Gson().fromJson(response, TopicsResult.class);
					// Only code 1 refreshes the list; other codes change nothing and show no message.
					// Parse errors are caught and only logged, like the teacher list.
					if (result != null && result.getCode() == 1) {
						List<Topics> data = result.getData();
						topicList.clear();
						// A null data list makes addAll throw after the clear, leaving the list
						// empty; the catch below only logs the error.
						topicList.addAll(data);
						topicAdapter.notifyDataSetChanged();
						loading();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void initTeacherList() {
		HttpForRequest.getHomeList(AnchorApplication.getInstance().getUserId(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				try {
					String response = arg0.result.toString();
					TeacherResult result = new Gson().fromJson(response, TeacherResult.class);
					// If Gson returns null, for example on an empty response, this throws into the
					// catch and no toast appears. The topic list checks for null instead.
					if (result.getCode() == 1) {
						List<TeacherData> data = result.getData();
						teacherList.clear();
						teacherList.addAll(data);
						teachAdapter.notifyDataSetChanged();
						loading();
					} else {
						// Unlike the topic list, a code other than 1 here shows the server's msg
						// in a toast.
						Utils.LongToast(mContext, "初始化老师列表错误！" + result.getMsg());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Utils.LongToast(mContext, "初始化老师列表错误！");
			}
		});
	}

	// 记录已完成加载的列表数
	private void loading() {
		// For example, after two resumes in which both lists load, the count is 4.
		loadingNum++;
	}

	private void setGridetableLayoutWidth(int coloumnNum) {
		// The width is the column count times 150 raw pixels, so 3 columns give 450. The parent
		// must be a FrameLayout for these params to apply.
		FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(coloumnNum * 150, FrameLayout.LayoutParams.MATCH_PARENT);
		ll_gridetableLayout.setLayoutParams(layoutParam);
	}

}
