/*
 * Runs the sign-up screen: it reads the phone number, nickname, password and SMS code, checks them
 * locally, and sends them to the server through HttpForRequest.register. When the server answers
 * with code 1, Login signs in on a background thread and passes the raw reply to mHandler on the
 * main thread, which stores the user in AnchorApplication and closes the screen. The code button
 * follows its own path: it checks the phone number, asks the server for an SMS code, then runs a
 * 60-second countdown on the button. The fields userName, userPwd and userPhone hold the last
 * values read and are shared by the checks, the callbacks and the login thread.
 */
package com.belvezo.answer.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.business.Business;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.UserLengthUtils;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.InputMethodRelativeLayout;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
		InputMethodRelativeLayout.OnSizeChangedListenner {
	private Context mContext;
	public EditText userName_et;
	private EditText userPwd_et;
	public EditText phone_et;
	private EditText usercheckNum_et;
	private View btn_finish;
	private View btn_return;
	private Button btn_security;
	/**
	 * Started only after the server confirms the SMS was sent, so a failed request never locks the
	 * code button in a countdown.
	 */
	private TimeCount time;
	private String userName;
	private String userPwd;
	private String userPhone;
	private String userCheckNum;
	private Business loginBusiness = new Business();
	private InputMethodRelativeLayout keyboardLayout;
	/**
	 * Message "what" value that lets mHandler tell the login result apart from other messages.
	 */
	protected static final int USERLOGIN = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		mContext = this;
		// 60000 ms in total with a tick every 1000 ms, so the button counts down for one minute.
		time = new TimeCount(60000, 1000);
		// Must be looked up before initView, because initView registers this activity as the
		// layout's size listener.
		keyboardLayout = (InputMethodRelativeLayout) findViewById(R.id.reg_container);

		initView();
	}

	private void initView() {
		phone_et = (EditText) findViewById(R.id.et_mobilephone_number);  //手机号码
		userName_et = (EditText) findViewById(R.id.et_app_user);  //用户名称
		userPwd_et = (EditText) findViewById(R.id.et_registration_password);   //注册密码
		usercheckNum_et = (EditText) findViewById(R.id.et_import_code);    //验证码
		btn_finish = findViewById(R.id.btn_finish);  //确定按钮
		btn_return = findViewById(R.id.btn_return);  //返回按钮
		btn_security = (Button) findViewById(R.id.btn_security);   //获取验证码
		keyboardLayout.setOnSizeChangedListenner(this);  
		btn_finish.setOnClickListener(this);   //点击事件
		btn_return.setOnClickListener(this);
		btn_security.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// Each time the screen resumes, focus returns to the phone field so typing starts there.
		phone_et.setFocusable(true);
		phone_et.setFocusableInTouchMode(true);
		phone_et.requestFocus();
		phone_et.requestFocusFromTouch();
		super.onResume();
	}

	//注册信息验证
	private void next_bt(View view) {

		userName = userName_et.getText().toString().trim();   //昵称
		// Unlike the other inputs the password is not trimmed, so leading and trailing spaces are
		// kept and checked.
		userPwd = userPwd_et.getText().toString();    //密码
		userPhone = phone_et.getText().toString().trim();   //手机号
		userCheckNum = usercheckNum_et.getText().toString().trim();   //验证码

		// The checks run in order and the first one that fails shows its toast and stops: phone
		// present, code present, phone length 11, phone format, nickname and password present,
		// nickname length, nickname characters, password length, then forbidden password
		// characters.
		if (TextUtils.isEmpty(userPhone)) {
			Utils.LongToast(mContext, "手机号码为空,请输入!");
		} else if (TextUtils.isEmpty(userCheckNum)) {
			Utils.LongToast(mContext, "验证码为空,请输入!");
		} else if (userPhone.length() != 11) {
			Utils.LongToast(mContext, "手机号码为11位,请重新输入！");
		} else {
			// Means "1" followed by exactly ten digits. "13800000000" passes, while "23800000000"
			// has 11 characters but fails here.
			String check = "^1[0-9]{10}$";
			Pattern p = Pattern.compile(check);
			Matcher m = p.matcher(userPhone);
			if (!m.matches()) {
				Utils.LongToast(mContext, "手机号码格式不正确,请重新输入！");
			} else {
				if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd)) {
					Utils.LongToast(mContext, getString(R.string.pleasewriteall));
				} else {
					// When this returns false, nothing more happens in this method and no toast is
					// shown from here.
					if (UserLengthUtils.checkUserName(userName, mContext)) {
						String pattern = "[\u4e00-\u9FA5\\w@.]+";
						Pattern p1 = Pattern.compile(pattern);
						Matcher m1 = p1.matcher(userName);
						if (!m1.matches()) {
							Utils.LongToast(mContext, "只能输入数字，字母，下划线,@,小数点,请重新输入！");
						} else {
							if (UserLengthUtils.checkPsw(userPwd, mContext)) {
								// The listed "？" is the full-width question mark, so an ASCII "?"
								// is not rejected by this test.
								if (userPwd.contains("&") || userPwd.contains("=")
										|| userPwd.contains("+")
										|| userPwd.contains("？")
										|| userPwd.contains("/")
										|| userPwd.contains("\\")) {
									Utils.LongToast(mContext, "密码不能输入特殊字符!");
								} else {
									// Blocks repeat taps while the registration request is
									// pending. Both callbacks re-enable the button.
									btn_finish.setClickable(false);
									//注册申请
									HttpForRequest.register(userName, userPhone,
											userPwd, userCheckNum,
											new RequestCallBack<String>() {

												@Override
												public void onSuccess(
														ResponseInfo<String> response) {
													try {
														JSONObject jsonObject = new JSONObject(
																response.result);
														int code = jsonObject
																.getInt("code");
														if (code == 1) {
															Utils.LongToast(
																	mContext,
																	"注册成功");
															// Login ignores these arguments, and its thread
															// reads the userPhone and userPwd fields instead.
															Login(userPhone,
																	userPwd);
														} else {

															Utils.LongToast(
																	mContext,
																	"注册失败："
																			+ jsonObject
																					.getString("msg"));
														}

														btn_finish
																.setClickable(true);
													} catch (JSONException e) {
														e.printStackTrace();
													}
												}

												@Override
												public void onFailure(
														HttpException error,
														String message) {
													btn_finish.setClickable(true);
													Utils.LongToast(mContext,
															"注册失败");
												}
											});
								}
							}
						}
					}
				}
			}
		}

	}

	public void Back(View view) {

		InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_finish) {
			next_bt(v);
		} else if (id == R.id.btn_return) {
			Back(v);
		} else if (id == R.id.btn_security) {
			security();
		}

	}

	/**
	 * Inner class, so its ticks can reach btn_security and mContext directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the button gets back its original label, its blue
			// background and its clickability.
			btn_security.setText(R.string.ac_register_security_text);
			btn_security.setBackground(mContext.getResources().getDrawable(
					R.drawable.btn_blue_bg));
			btn_security.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division by 1000, so 30500 ms left shows "30秒".
			btn_security.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 发送验证码
	 */
	private void security() {
		// Reads the phone again here, because the code can be requested before registering. The
		// regex alone already fixes the length at 11.
		userPhone = phone_et.getText().toString().trim();
		String check = "^1[0-9]{10}$";
		Pattern p = Pattern.compile(check);
		Matcher m = p.matcher(userPhone);
		if (!m.matches()) {
			Utils.LongToast(mContext, "请输入正确的手机号码！");
		} else {
			// Disabled until either a failure callback or TimeCount.onFinish re-enables it.
			btn_security.setClickable(false);
			sendSecurity();
		}
	}

	/**发送短信验证码到服务器及接收
	 * 
	 */
	public void sendSecurity() {
		HttpForRequest.security(userPhone, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					int code = jsonObject.getInt("code");
					// 成功发送短信
					if (code == 1) {
						// The grey background marks the countdown period. onFinish swaps it back
						// to blue.
						btn_security.setBackground(mContext.getResources()
								.getDrawable(R.drawable.btn_grey));
						time.start();
					} else {// 其他返回码说明获取信息异常
						// Shows the server's numeric code and lets the user try again at once.
						Utils.LongToast(mContext, "验证码发送异常：" + code);
						btn_security.setClickable(true);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Utils.LongToast(mContext, "网络异常！");
				btn_security.setClickable(true);
			}
		});
	}

	public void AfterReg() {

	}

	/**
	 * HttpForRequest.login returns its result directly, so it runs on a new thread, and the result
	 * goes through mHandler to touch the UI.
	 */
	public void Login(final String UserName, final String UserPasswrd) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				String un = userPhone;
				String pw = userPwd;
				String result = HttpForRequest.login(un, pw,
						AnchorApplication.getInstance().getPriv());
				Message msg = new Message();
				msg.obj = result;
				msg.what = USERLOGIN;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Created while the activity is being built on the main thread, so handleMessage runs there
	 * and may update views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == USERLOGIN) {
				String userlogin_result = (String) msg.obj;
				if (TextUtils.isEmpty(userlogin_result)) {
					Utils.LongToast(mContext, "获取数据失败,请稍后再试");
				} else {
					// Business.login turns the raw reply into a map holding "login_state" and
					// "access_token".
					Map<String, String> map = loginBusiness.login(userlogin_result);
					String login_state = map.get("login_state");
					// Integer.parseInt needs login_state to hold a number. Any state other than 1
					// leaves the screen open without a message.
					int state = Integer.parseInt(login_state);
					if (state == 1) {
						Utils.LongToast(mContext, "登录成功！");
						String access_token = map.get("access_token");
						SaveBaseUserInfo userinfo = new SaveBaseUserInfo();
						userinfo.setAccess_token(access_token);
						// Nickname and username are both set to the typed nickname, although login
						// used the phone number.
						userinfo.setNick_name(userName);
						userinfo.setPassword(userPwd);
						userinfo.setUsername(userName);
						userinfo.setIsthridlogin(2); //普通登录
						AnchorApplication.getInstance().setUserInfo(userinfo);

						// 改变状态
						AnchorApplication.getInstance()
								.setHaveNewLookLive(true);
						AnchorApplication.getInstance().setHaveGuanZhuChange(
								true);

						AfterReg();
						finish();
					}
				}

			}

		}

	};

	@Override
	public void onSizeChange(boolean keyboardShown, int w, int h) {
		if (keyboardShown) { // 键盘弹出的时候
			// While the keyboard is shown, a negative top padding of 400 px shifts the form up so
			// the fields stay visible. Padding returns to zero when it hides.
			keyboardLayout.setPadding(0, -400, 0, 0);

		} else {
			keyboardLayout.setPadding(0, 0, 0, 0);
		}
	}
}
