/*
 * Shows one teacher's profile, loaded once for the teacher_id passed in the launching Intent, and
 * lets a logged-in user follow or unfollow that teacher. onCreate reads the id and binds the views
 * through initView, then initTeacherInfo requests the profile. Its success callback keeps the
 * parsed TeacherInfoData in data, fills the header, up to five follower avatars and the topics
 * list, and hides the loading view. The follow button gets its listener only in that callback, so
 * following works only after the profile has loaded. On a code of 1, the follow and unfollow
 * callbacks change data's flag and count locally and do not fetch the profile again.
 */
package com.belvezo.answer.activity.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.adapter.TeacherInfoTopicsAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.home.AttentionData;
import com.belvezo.answer.model.home.TeacherInfoData;
import com.belvezo.answer.model.home.Topics;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.NoScrollListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师信息
 * 
 */
public class TeacherInfoActivity extends BaseActivity implements OnClickListener {
	private Context mContext = null;
	private ImageView iv_teacher_pic;
	private TextView tv_name;
	private TextView tv_evaluation;
	private TextView tv_attention;
	private TextView tv_attention_btn;
	private TextView tv_tips;
	private NoScrollListView lv_topics;
	private View common_bar;
	private View loading;
	private Drawable dra_left;
	/**
	 * The adapter is built over this same list, so the profile callback fills it with addAll and
	 * calls notifyDataSetChanged instead of replacing it.
	 */
	private List<Topics> topicList = new ArrayList<Topics>();
	private TeacherInfoTopicsAdapter tAdapter;
	private ImageLoader mImageLoader;
	private DisplayImageOptions default_pic;
	/**
	 * Null until the profile response is parsed; after that, the follow handlers read and change
	 * it in place.
	 */
	private TeacherInfoData data;
	/**
	 * Stays 0 when the Intent has no "teacher_id" extra, and initTeacherInfo treats 0 as an error.
	 */
	private int teacher_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_info);
		// Must be set before initView, which uses mContext to load the drawable and to build the
		// adapter.
		mContext = this;
		teacher_id = getIntent().getIntExtra("teacher_id", 0);
		initView();
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
		initTeacherInfo();
	}

	private void initView() {
		iv_teacher_pic = (ImageView) findViewById(R.id.iv_teacher_pic);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_evaluation = (TextView) findViewById(R.id.tv_evaluation);
		tv_attention = (TextView) findViewById(R.id.tv_attention);
		tv_attention_btn = (TextView) findViewById(R.id.tv_attention_btn);
		tv_tips = (TextView) findViewById(R.id.tv_tips);
		lv_topics = (NoScrollListView) findViewById(R.id.lv_topics);
		lv_topics.setFocusable(false);
		common_bar = (View) findViewById(R.id.common_bar);
		common_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		loading = (View) findViewById(R.id.ll_loading);
		// The plus drawable shows left of the follow button only while the user is not following.
		// setCompoundDrawables draws nothing unless bounds are set, so they are set here once from
		// its minimum size.
		dra_left = mContext.getResources().getDrawable(R.drawable.add);
		dra_left.setBounds(0, 0, dra_left.getMinimumWidth(), dra_left.getMinimumHeight());
		tAdapter = new TeacherInfoTopicsAdapter(topicList, mContext);
		lv_topics.setAdapter(tAdapter);
		findViewById(R.id.tv_attention_list).setOnClickListener(this);
	}

	private void initTeacherInfo() {
		// With no valid id the user sees a toast, no request is sent and the loading view stays
		// visible.
		if (teacher_id == 0) {
			Utils.LongToast(mContext, "获取老师ID错误!");
		} else {
			HttpForRequest.getTeacherInfo(teacher_id, AnchorApplication.getInstance().getUserId(),
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String arg1) {
							Utils.LongToast(mContext, "获取老师信息异常!");

						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								JSONObject jsonObject = new JSONObject(arg0.result);
								// Only code 1 fills the screen. Any other code shows the server's
								// "msg" in a toast, and a JSONException is only printed, so the
								// loading view stays up in both cases.
								if (jsonObject.getInt("code") == 1) {
									String odata = jsonObject.getString("data");
									data = new Gson().fromJson(odata, TeacherInfoData.class);
									mImageLoader.displayImage(data.getPic(), iv_teacher_pic, default_pic);
									tv_name.setText(data.getNick_name());
									tv_evaluation.setText(data.getEvaluation_num());
									tv_attention.setText(data.getQiangda_num());
									if (data.isAttention()) {
										// The label is the string resource with target_num
										// appended, so a count of 12 adds "12" right after the
										// text.
										tv_attention_btn.setText(getResources().getString(R.string.attention_text)
												+ data.getTarget_num());
										tv_attention_btn.setCompoundDrawables(null, null, null, null);
									} else {
										tv_attention_btn.setText(getResources().getString(R.string.unattention_text)
												+ data.getTarget_num());
										tv_attention_btn.setCompoundDrawables(dra_left, null, null, null);
									}
									// The listener is attached only here, so taps before a
									// successful load do nothing.
									tv_attention_btn.setOnClickListener(TeacherInfoActivity.this);

									List<AttentionData> attention_list = data.getAttention_list();
									// i counts entries and maps the first five to iv_fens0 through
									// iv_fens4. For seven followers, entries 5 and 6 get a null
									// fensIV and are skipped, so five avatars show.
									if (attention_list != null && attention_list.size() > 0) {
										int i = 0;
										for (final AttentionData attData : attention_list) {
											ImageView fensIV = null;
											switch (i) {
											case 0:
												fensIV = (ImageView) findViewById(R.id.iv_fens0);
												break;
											case 1:
												fensIV = (ImageView) findViewById(R.id.iv_fens1);
												break;
											case 2:
												fensIV = (ImageView) findViewById(R.id.iv_fens2);
												break;
											case 3:
												fensIV = (ImageView) findViewById(R.id.iv_fens3);
												break;
											case 4:
												fensIV = (ImageView) findViewById(R.id.iv_fens4);
												break;
											}
											i++;
											if (fensIV != null) {

												mImageLoader.displayImage(attData.getPic(), fensIV, default_pic);
												fensIV.setVisibility(View.VISIBLE);
												// attData is final per iteration, so each avatar
												// opens FansInfoActivity for its own follower.
												// source_tuid is parsed with Integer.valueOf at
												// click time, and a non-numeric value throws there.
												fensIV.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(View v) {
														Intent intent = new Intent(mContext, FansInfoActivity.class);
														intent.putExtra("user_id",
																Integer.valueOf(attData.getSource_tuid()));
														mContext.startActivity(intent);
													}
												});
											}
										}

									}

									tv_tips.setText(data.getTips());
									topicList.addAll(data.getTopics());
									tAdapter.notifyDataSetChanged();
									loading.setVisibility(View.GONE);

								} else {
									Utils.LongToast(mContext, "获取老师信息异常!" + jsonObject.getString("msg"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	private void clickAttentionList(View view) {
		Intent intent = new Intent(mContext, AttentionListAcitvity.class);
		// Passes the same teacher id on so the next screen can list this teacher's followers.
		intent.putExtra("teacher_id", teacher_id);
		this.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_attention_list:
			clickAttentionList(v);
			break;
		case R.id.tv_left:
			finish();
			break;
		case R.id.tv_attention_btn:
			if (data != null) {
				if (!AnchorApplication.getInstance().isLogin()) {
					Utils.LongToast(mContext, "您还没有登录!");
				} else {
					// The choice follows the local flag: if the user already follows, an unfollow
					// request is sent, otherwise a follow request.
					if (data.isAttention()) {

						HttpForRequest.unattention_user(
								AnchorApplication.getInstance().getUserInfo().getAccess_token(), teacher_id,
								new RequestCallBack<String>() {

									@Override
									public void onSuccess(ResponseInfo<String> responseInfo) {
										try {
											// Only code 1 in the body counts as unfollowed.
											if (new JSONObject(responseInfo.result).getInt("code") == 1) {
												// The count changes only locally: 12 becomes 11, the
												// label is rebuilt and the plus drawable comes back.
												data.setAttention(false);
												data.setTarget_num(data.getTarget_num() - 1);
												tv_attention_btn.setText(getResources().getString(R.string.unattention_text)
														+ data.getTarget_num());
												tv_attention_btn.setCompoundDrawables(dra_left, null, null, null);
												Utils.LongToast(mContext, "已取消关注!");
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onFailure(HttpException error, String msg) {
										// On a failed connection the flag, count and label stay as
										// they were.
										Utils.LongToast(mContext, "连接服务端失败!");
									}
								});

					} else {

						HttpForRequest.attention_user(
								AnchorApplication.getInstance().getUserInfo().getAccess_token(), teacher_id,
								new RequestCallBack<String>() {

									@Override
									public void onSuccess(ResponseInfo<String> responseInfo) {
										try {
											int code = new JSONObject(responseInfo.result).getInt("code");
											// Any code other than 1 leaves the state unchanged and
											// shows no message.
											if (code == 1) {
												data.setAttention(true);
												// The count rises locally, for example from 11 to
												// 12, and the plus drawable is removed because the
												// user now follows.
												data.setTarget_num(data.getTarget_num() + 1);
												tv_attention_btn.setText(getResources().getString(
														R.string.attention_text)
														+ data.getTarget_num());
												tv_attention_btn.setCompoundDrawables(null, null, null, null);
												Utils.LongToast(mContext, "关注成功!");
											}

										} catch (JSONException e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailure(HttpException error, String msg) {
										Utils.LongToast(mContext, "连接服务端失败!");
									}
								});
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
