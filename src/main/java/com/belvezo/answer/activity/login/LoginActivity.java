/*
 * Signs a user in with an account name and password. login hides the keyboard, checks that both
 * fields are filled and shows a modal dialog. It then runs the blocking HttpForRequest.login call
 * on a new thread, which posts the raw reply to mHandler as USERLOGIN. The handler runs on the
 * main thread and parses the reply through Business.login. On state 1 it stores a SaveBaseUserInfo
 * in the application and closes the screen; any other state goes to CheckReturnState. Setup also
 * fills in a saved user name and shows or hides registration by an application flag. ShareSDK is
 * started in initView and stopped in onDestroy.
 */
package com.belvezo.answer.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.business.Business;
import com.belvezo.answer.common.CheckReturnState;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.SharepreferenceUtil;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.InputMethodRelativeLayout;
import com.lidroid.xutils.BitmapUtils;

import java.util.Map;

public class LoginActivity extends Activity implements InputMethodRelativeLayout.OnSizeChangedListenner {
	// 判断是输出账号密码登录，还是第三方登录
	protected static final int THRIDLOGIN = 1;
	/**
	 * The what value the login thread posts; handleMessage branches on it to parse the account
	 * login reply.
	 */
	protected static final int USERLOGIN = 3;
	public EditText userName_et;
	private EditText userPwd_et;
	private String userName;
	private String userPwd;
	/**
	 * Turns the raw login reply into a map; the handler reads its login_state and access_token
	 * keys.
	 */
	private Business loginBusiness = new Business();
	private View back;
	private Context context;
	// 登录动画
	private AlertDialog myDialog;
	private View login_container;
	public BitmapUtils bitmapUtils;
	private Button logint_bt;
	private Button register_bt;
	private InputMethodRelativeLayout keyboardLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_login);
		context = this;
		initView();
	}

	private void initView() {
		// The application flag decides whether the register button and its divider line are shown.
		if(AnchorApplication.getInstance().isRegister()){
			findViewById(R.id.ac_login_register).setVisibility(View.VISIBLE);
			findViewById(R.id.line).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.ac_login_register).setVisibility(View.GONE);
			findViewById(R.id.line).setVisibility(View.GONE);
		}
		back = findViewById(R.id.btn_back);
		userName_et = (EditText) findViewById(R.id.ac_login_et_username);
		userPwd_et = (EditText) findViewById(R.id.ac_login_et_password);
		logint_bt = (Button) findViewById(R.id.ac_login_login);
		register_bt = (Button) findViewById(R.id.ac_login_register);
		keyboardLayout = (InputMethodRelativeLayout) findViewById(R.id.login_container);
		keyboardLayout.setOnSizeChangedListenner(this);
		// 登录
		logint_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				login(v);
				
			}
		});
		// 返回键
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Back(v);
			}
		});
		// 注册
		register_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				register(v);
			}
		});
		userName_et.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		findViewById(R.id.find_password).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, ForgetPasswordActivity.class);
				startActivity(i);
			}
		});
		// Hands this activity to the application object when the screen is set up.
		AnchorApplication.getInstance().addAct(this);
		ShareSDK.initSDK(this);
        bitmapUtils = new BitmapUtils(this);
		// Reads "user_name" from the "userInfo" preferences; when it is absent the default null
		// leaves the field empty.
		String nick_name = new SharepreferenceUtil(context, "userInfo", MODE_APPEND).getString("user_name", null);
        if(nick_name!=null){
        	userName_et.setText(nick_name);
        }
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	public void register(View view) {
		Intent i = new Intent(this, RegisterActivity.class);
		startActivity(i);
	}
	
	public void Back(View view) {
		InputMethodManager  inputmanger=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
		finish();
	}
	
	/**
	 * 登录
	 */
	public void login(View v) {
		// peekDecorView returns null if the window's decor view has not been created yet, so the
		// keyboard is only hidden when there is a view to take a token from.
		View view = getWindow().peekDecorView();  
		if (view != null) {
		InputMethodManager  inputmanger=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
		}
		userName = userName_et.getText().toString().trim();
		// Unlike the name, the password is not trimmed, so leading and trailing spaces are sent as
		// typed.
		userPwd = userPwd_et.getText().toString();
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)) {
			
			Utils.System("login   userName ---" + userName);
			// The dialog is shown before the thread starts so it covers the whole request; each
			// USERLOGIN branch of the handler dismisses it.
			initPopuWindow(R.layout.dialog_login);
			// The network call blocks, so it runs off the main thread; the reply is passed back
			// through mHandler rather than touching views here.
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = null;
					result = HttpForRequest.login(userName, userPwd, AnchorApplication.getInstance().getPriv());
					Message msg = new Message();
					msg.obj = result;
					msg.what = USERLOGIN;
					mHandler.sendMessage(msg);
				}
			}).start();
		} else {
			Utils.LongToast(context, getString(R.string.pleasewriteall));
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so it is tied to the main
	 * looper and handleMessage may update views and dialogs.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				break;
			case THRIDLOGIN:
				myDialog.dismiss();
				Utils.LongToast(context, "登录成功!");
				AnchorApplication.getInstance().setHaveNewLookLive(true);
				AnchorApplication.getInstance().setHaveGuanZhuChange(true);
				LoginActivity.this.AfterLogin();
				finish();
				// 對返回狀態值的判斷
				CheckReturnState.check(context, 1);
				break;
			case USERLOGIN:
				String userlogin_result = (String) msg.obj;
				// A null or empty reply is treated as a failed fetch: the dialog is closed and an
				// error toast is shown.
				if (TextUtils.isEmpty(userlogin_result)) {
					myDialog.dismiss();
					Utils.LongToast(context, "获取数据失败,请稍后再试");
				} else {
					Map<String, String> map = loginBusiness
							.login(userlogin_result);
					String login_state = map.get("login_state");
					// login_state must be a numeric string; 1 means success and every other value
					// is passed to CheckReturnState.
					int state = Integer.parseInt(login_state);
					if (state == 1) {
						Utils.LongToast(context, "登录成功！");
						String access_token = map.get("access_token");
						SaveBaseUserInfo userinfo = new SaveBaseUserInfo();
						userinfo.setAccess_token(access_token);
						userinfo.setNick_name(userName);
						userinfo.setPassword(userPwd);
						userinfo.setUsername(userName);
						userinfo.setIsthridlogin(2);
						AnchorApplication.getInstance().setUserInfo(userinfo);
						AnchorApplication.getInstance().setHaveNewLookLive(true);
						AnchorApplication.getInstance().setHaveGuanZhuChange(true);
						LoginActivity.this.AfterLogin();
						finish();
						// finish() does not destroy the activity at once, so the dialog can still
						// be dismissed after it.
						myDialog.dismiss();
					} else {
						myDialog.dismiss();
						CheckReturnState.check(context, state); // 返回狀態值的判斷
					}
				}
				break;
			}
		};
	};

	public void AfterLogin() {
		
	}

	/**
	 * 初始化dialog
	 * 
	 * @param resId
	 */
	private void initPopuWindow(int resId) {
		// Sizes the dialog from the display metrics: width is the screen width minus 200 px and
		// height is half the screen width, so a 1080 px wide screen gives 880 × 540. The dialog
		// cannot be closed by touching outside it.
		if(LoginActivity.this!=null){
			try {
				DisplayMetrics dm = new DisplayMetrics();  
		        getWindowManager().getDefaultDisplay().getMetrics(dm); 
				//加载布局文件
				View mView = LayoutInflater.from(LoginActivity.this).inflate(resId, null);
				//创建对话框
				myDialog = new AlertDialog.Builder(LoginActivity.this).create();
				// The dialog is shown before its window content is replaced, because AlertDialog
				// installs its own layout when first shown and would otherwise overwrite mView.
				myDialog.show();
				//获取对话框的窗体
				Window window = myDialog.getWindow();
				// 设置布局
				window.setContentView(mView);
				//设置窗体显示位置
				window.setGravity(Gravity.CENTER);
				WindowManager.LayoutParams  attr = window.getAttributes();
				attr.gravity=Gravity.CENTER;
				attr.width=dm.widthPixels - 200;
				attr.height=dm.widthPixels/2;
				window.setAttributes(attr);
				//设置动画
				window.setWindowAnimations(android.R.style.Animation_Dialog);
				myDialog.setCanceledOnTouchOutside(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSizeChange(boolean keyboardShown, int w, int h) {
		if (keyboardShown) { // 软键盘弹出时上移布局
			// Same shift as the password reset screen: -280 px of top padding while the keyboard
			// is up and 0 once it is hidden.
			keyboardLayout.setPadding(0, -280, 0, 0);
		} else {
			keyboardLayout.setPadding(0, 0, 0, 0);
		}
	}
	
}
