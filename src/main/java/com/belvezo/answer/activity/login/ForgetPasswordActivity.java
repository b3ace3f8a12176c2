/*
 * Lets a user reset a forgotten password with a phone number and an SMS-style verification code.
 * The security button checks the phone number and asks the server for a code. It stays unclickable
 * until the server rejects the request, the request fails, or the 60-second TimeCount on the
 * button runs out. The finish button checks the phone, the code and both password fields in a
 * fixed order, then sends the reset request. A reply code of 1 sends the user to login and closes
 * the screen. The screen also listens for keyboard changes and shifts the layout up while the
 * keyboard is shown.
 */
package com.belvezo.answer.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.UserLengthUtils;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.InputMethodRelativeLayout;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements InputMethodRelativeLayout.OnSizeChangedListenner {
	private Button btn_security;
	/**
	 * Countdown shown on the security button; it is created in onCreate and started only after the
	 * server confirms that a code was sent.
	 */
	private TimeCount time;
	private Context mContext;
	private Button btn_sumblic;
	public EditText et_password;
	public EditText et_password_conf;
	public EditText phone_et;
	private EditText usercheckNum_et;
	/**
	 * Shared between the click handlers and security/sendSecurity, which read this field rather
	 * than the text box, so it must be set before either is called.
	 */
	private String userPhone;
	private String userCheckNum;
	private TextView title_back_tv;
	private InputMethodRelativeLayout keyboardLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initView();
        // Assigned after initView, but the listeners only read it when clicked, so it is set by
        // then.
        mContext = this;
        // 1000*60 = 60000 ms in total with a tick every 1000 ms, so the button counts down in
        // whole seconds for about a minute.
        time = new TimeCount( 1000*60, 1000);
	}
	private void initView() {
		keyboardLayout = (InputMethodRelativeLayout) findViewById(R.id.header);
		keyboardLayout.setOnSizeChangedListenner(this);
		 et_password = (EditText) this.findViewById(R.id.et_password);
	     et_password_conf = (EditText) this.findViewById(R.id.et_password_conf);
	     phone_et  = (EditText) findViewById(R.id.et_mobilephone_number);
		 usercheckNum_et = (EditText) this.findViewById(R.id.et_import_code);
		 title_back_tv = (Button) findViewById(R.id.btn_return);
		 btn_sumblic = (Button) this.findViewById(R.id.btn_finish);
		 btn_security = (Button) findViewById(R.id.btn_security);
		btn_sumblic.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				clickSumblic(v);
			}
		});
         title_back_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Back(v);
			}
		});
         btn_security.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Copied into the field before security(), because security() and sendSecurity()
				// read userPhone rather than the text box.
				userPhone = phone_et.getText().toString().trim();
				security();
			}
		});
	}
	
	/**
	 * Checks run in order and the first failure shows a toast and stops; the reset request is only
	 * sent when every check passes.
	 */
	private void clickSumblic(View view) {
		String password = et_password.getText().toString().trim();
		String password_conf = et_password_conf.getText().toString().trim();
		userPhone = phone_et.getText().toString().trim();
		userCheckNum = usercheckNum_et.getText().toString().trim();
		if(TextUtils.isEmpty(userPhone)){
			Utils.LongToast(mContext,"手机号码为空,请输入!");
		}else if (TextUtils.isEmpty(userCheckNum)){
			Utils.LongToast(mContext, "验证码为空,请输入!");
		}else if(userPhone.length()!=11){
			Utils.LongToast(mContext, "手机号码为11位,请重新输入！");
		}else{
		    // matches() must match the whole string, so only "1" followed by ten digits passes:
		    // "13812345678" passes and "23812345678" fails.
		    Pattern p = Pattern.compile("1[0-9]{10}");
		    Matcher m = p.matcher(userPhone);
		    if(!m.matches()){
		    	Utils.LongToast(mContext, "手机号码格式不正确,请重新输入！");
		    }else{
		       // When the helper rejects the password, this method returns with no message of its
		       // own and no request is sent.
		       if(!UserLengthUtils.checkPsw(et_password.getText().toString().trim(), mContext)){
		    	   return;
		       }
		       if(TextUtils.isEmpty(password)){
		    	   Utils.LongToast(mContext, getString(R.string.pleasewriteall));
		       }else if (password.contains("&") || password.contains("=") || password.contains("+") || password.contains("？") || password.contains("/") ||password.contains("\\") ) {
		    	   Utils.LongToast(mContext, "密码不能输入特殊字符!");
		       }else if(!password.equals(password_conf)){
		    	   Utils.LongToast(mContext, getString(R.string.password_confirm_error));
		       }else{
		    	   // Sends the phone number, new password and code together; the result is only
		    	   // acted on inside the callback.
		    	   HttpForRequest.resetpsw(userPhone, password, userCheckNum, new RequestCallBack<String>() {
					
					@Override
					public void onSuccess(ResponseInfo<String> response) {
						try {
							JSONObject jsonObject=new JSONObject(response.result);
						
						// Code 1 means the reset worked; any other code shows the server's msg
						// text. A reply that is not valid JSON, or lacks these keys, is only
						// logged.
						if (jsonObject.getInt("code")==1) {
							Utils.LongToast(mContext, "密码修改成功！");
							AnchorApplication.getInstance().toLogin(mContext);
							finish();
						}else {
							Utils.LongToast(mContext, "密码修改失败："+jsonObject.getString("msg"));
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(HttpException error, String msg) {
						Utils.LongToast(mContext, "连接服务器失败!");
					}
				});
		    	   
		       }
		    }
		}
	}
	/**
	 * The anchored pattern accepts the same 11-digit form as clickSumblic. The button is disabled
	 * before the request so repeated taps cannot send several code requests while one is pending.
	 */
	private void security() {
		String pattern = "^1[0-9]{10}$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(userPhone);
		if(m.matches()){
			btn_security.setClickable(false);
			sendSecurity();
		}else{
			Utils.LongToast(mContext, "请输入正确的手机号码！");
		}
	}
	/**
	 * On code 1 the countdown starts and the button turns grey while staying unclickable until
	 * TimeCount.onFinish. Any other code, or a network failure, makes the button clickable again
	 * at once.
	 */
	public void sendSecurity() {
		HttpForRequest.findSecurityPsw(userPhone, new RequestCallBack<String>() {
		
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				int code;
				try {
					code = new JSONObject(response.result).getInt("code");
					if (code==1) {
						time.start();
						btn_security.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey));
					}else {
						Utils.LongToast(mContext, "验证码发送异常："+code);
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

    /**
     * Drives the security button's label each second and restores its text, blue background and
     * clickability when time runs out.
     */
    class TimeCount extends CountDownTimer {
    	/**
    	 * 
    	 * @param millisInFuture 毫秒数 
    	 * @param countDownInterval 间隔时间
    	 */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            btn_security.setText(R.string.ac_register_security_text);
            btn_security.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_bg));
            btn_security.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {
        	// Integer division drops the milliseconds, so 45300 ms left shows "45秒".
        	btn_security.setText(millisUntilFinished / 1000 + "秒");  
        }
    }

	/**
	 * Hides the keyboard using the clicked view's window token before closing the screen.
	 */
	public void Back(View view) {
		InputMethodManager  inputmanger=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
		finish();
	}

	@Override
	public void onSizeChange(boolean keyboardShown, int w, int h) {
		if (keyboardShown) { // 软键盘弹出时上移布局
			// A top padding of -280 px moves the content up so the fields stay visible above the
			// keyboard; hiding the keyboard restores a padding of 0.
			keyboardLayout.setPadding(0, -280, 0, 0);
		} else {
			keyboardLayout.setPadding(0, 0, 0, 0);
		}
	}
}
