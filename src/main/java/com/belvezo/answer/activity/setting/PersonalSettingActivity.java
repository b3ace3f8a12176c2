/*
 * Shows the signed-in user's username and nickname and lets them submit a new nickname from the
 * keyboard's done, send or Enter action. onResume fills both fields from the application's cached
 * user info, and that same object supplies the access token sent with the update, so the editor
 * action depends on onResume having found a cached user. A nickname must pass a length check and a
 * character pattern before UpdateUserInfo sends it. The loading view is shown while the request
 * runs and is hidden again by either callback, each of which reports the outcome in a toast.
 */
package com.belvezo.answer.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.business.Business;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.UserLengthUtils;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个人设置：目前主要有昵称修改
 *
 */
public class PersonalSettingActivity extends BaseActivity implements
		View.OnClickListener {

	private Context mContext;
	private View loading;
	private View top_bar;
	private Button tv_left;
    private TextView tv_common_bar_title_name;
	private SaveBaseUserInfo userInfo;
	private TextView personal_setting_phone_text;
	private EditText personal_setting_nickname_edittext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetContent();
		mContext = this;
		initParams();
		initView();
		// The loading overlay starts hidden and is shown again only when a valid nickname is
		// submitted.
		loading.setVisibility(View.INVISIBLE);
		tv_left.setOnClickListener(this);
        tv_common_bar_title_name.setText("个人设置");
        //设置按键回车后，隐藏输入法
        personal_setting_nickname_edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        personal_setting_nickname_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send and done IME actions and also a hardware Enter key-down; event
                // can be null, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String userName = personal_setting_nickname_edittext.getText().toString();
                    //判断昵称长度
                    if (UserLengthUtils.checkUserName(userName, mContext)) {
                        //判断特殊字符
                        String regex = "[\u4E00-\u9FA5\\w@.]+";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(userName);
                        if (!matcher.matches()) {
                            Utils.LongToast(mContext, "昵称只能输入数字，字母，下划线,@,小数点,请重新输入！");
                        } else {
                            //更新资料跟昵称
                            UpdateUserInfo(userInfo.getAccess_token(),personal_setting_nickname_edittext.getText().toString(),"");
                            loading.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returns false whether or not the nickname was accepted, so the editor's default
                // handling of the action still runs.
                return false;
            }
        });
	}

	public void SetContent() {
		setContentView(R.layout.activity_personal_setting);
	}

	@Override
	protected void onResume() {
		// Reloaded on every resume so the fields and the token follow the application's current
		// user; when no user is cached, the previous values stay.
		if (AnchorApplication.getInstance().getUserInfo() != null) {
			userInfo = AnchorApplication.getInstance().getUserInfo();
			personal_setting_phone_text.setText(userInfo.getUsername());
			personal_setting_nickname_edittext.setText(userInfo.getNick_name());
		}
		super.onResume();
	}

	private void initParams() {

	}

	/**
	 * Must run before onCreate touches any view field. The back button and title are looked up
	 * inside top_bar, not the whole layout.
	 */
	public void initView() {
		loading = findViewById(R.id.ll_loading);
		personal_setting_phone_text = (TextView) findViewById(R.id.personal_setting_phone_text);
		personal_setting_nickname_edittext = (EditText) findViewById(R.id.personal_setting_nickname_edittext);
		top_bar = findViewById(R.id.top_bar);
		tv_left = (Button) top_bar.findViewById(R.id.tv_left);
		tv_common_bar_title_name = (TextView) top_bar.findViewById(R.id.tv_common_bar_title_name);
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
	 * 更新用户信息
	 * 
	 * @param uuid
	 * @param user_nick
	 * @param user_avatar
	 */
	private void UpdateUserInfo(String uuid, String user_nick,
			String user_avatar) {
		HttpForRequest.updateUserInfo(uuid, user_nick, user_avatar,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException msg, String error) {
                        Toast.makeText(PersonalSettingActivity.this, "昵称修改失败", Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
                        // onSuccess only means the HTTP call completed; the toast reports success
                        // only when Business.checkstate returns 1 for the response body.
                        Toast.makeText(PersonalSettingActivity.this, new Business().checkstate(info.result) == 1
                                ? "昵称修改成功" : "昵称修改失败", Toast.LENGTH_LONG).show();
                        loading.setVisibility(View.INVISIBLE);
					}
				});
	}

}
