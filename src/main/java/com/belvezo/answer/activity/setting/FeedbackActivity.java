/*
 * Sends user feedback text to the server with the stored user's access token. While the request
 * runs, loading disables the submit button and shows a progress view, and unloading reverses both.
 * On a reply that parses, the screen closes. On a network failure it stays open so the text can be
 * sent again.
 */
package com.belvezo.answer.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ta.utdid2.android.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	private View top_bar;
	private Context mContext;
	private View ll_loading;
	private EditText et_con;
	private Button btn_upload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_feedback);
		mContext = this;
		initView();
	}

	private void initView() {
		ll_loading = findViewById(R.id.ll_loading);
		top_bar = findViewById(R.id.common_bar);
		((TextView) top_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.ac_feedback_title_text);
		top_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		et_con = (EditText) findViewById(R.id.et_con);
		btn_upload = (Button) findViewById(R.id.btn_upload);
		btn_upload.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;
		case R.id.btn_upload:
			// No break here, so control falls into default, which only breaks.
			upload();
		default:
			break;
		}
	}

	/**
	 * 提交反馈到服务器
	 */
	private void upload() {
		// Loading is shown before the text is checked, so the empty-text branch must call
		// unloading to undo it.
		loading();
		String con = et_con.getText().toString().trim();
		if(StringUtils.isEmpty(con)){
			unloading();
			Utils.LongToast(mContext, "请输入反馈内容！");
		}else{
				// The access token comes from the user info held in AnchorApplication, so a stored
				// user is expected here.
				HttpForRequest.feedbackUpload(
						AnchorApplication.getInstance().getUserInfo()
								.getAccess_token(), con, new RequestCallBack<String>() {

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								try {
									JSONObject jsonObject = new JSONObject(
											responseInfo.result);
									int code = jsonObject.getInt("code");
									// Only code 1 shows the thank-you toast. Any other code still
									// reaches unloading and finish without a message.
									if (code == 1) {
											Utils.LongToast(mContext,
													"感谢您对会答产品的支持！");
									}
									unloading();
									finish();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(HttpException error, String msg) {
								Utils.LongToast(mContext, "网络异常！");
								// The screen stays open and the typed text is kept, so the user
								// can send it again.
								unloading();
							}
						});
		}
		
	}
	
	/**
	 * Always paired with unloading, so the button and the progress view change together.
	 */
	private void loading(){
		btn_upload.setClickable(false);
		ll_loading.setVisibility(View.VISIBLE);
	}
	
	private void unloading(){
		btn_upload.setClickable(true);
		ll_loading.setVisibility(View.GONE);
	}
}
