/*
 * Runs phone-number registration as a chain of full-screen popups over one activity: account entry
 * (phone and password), SMS code verification, then avatar and nickname. Validation failures and
 * network errors are posted as EventMessage bundles on the EventBus and come back through
 * onEventMainThread, which writes the message, resets the Timer and queues the matching error
 * task. Each show*Popup call reassigns the shared contentLayout and centerLayout, so the keyboard
 * callback pads whichever popup was shown last. A 60-second SendCodeTimer drives the resend
 * button, and onResume re-arms it if the count ended while the activity was paused.
 */
package com.belvezo.answer.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.AppResources;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.activity.setting.ClipActivity;
import com.belvezo.answer.api.ApiClient;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.event.EventMessage;
import com.belvezo.answer.service.UploadTask;
import com.belvezo.answer.utils.FileMd5;
import com.belvezo.answer.utils.FileUtils;
import com.belvezo.answer.utils.ScreenUtils;
import com.belvezo.answer.utils.ToastUtils;
import com.belvezo.answer.utils.UserApi;
import com.belvezo.answer.utils.task.TaskExecutor;
import com.belvezo.answer.widget.InputMethodRelativeLayout;
import com.belvezo.answer.widget.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * description: 手机号注册登录
 */
public class RegisterActivityNew extends BaseActivity implements InputMethodRelativeLayout.KeyboardListener{
	
	/**
	 * Request code for the photo picker; onActivityResult chains this result into ClipActivity
	 * under REQUEST_CLIP.
	 */
	private static final int REQUEST_PICK_PHOTO=2;
	/**
	 * Step values read by updateLayoutForStep, which compares against STEP_SEND_CODE and the
	 * literals 2 and 3.
	 */
	protected static final int STEP_SEND_CODE = 1;
	protected static final int STEP_VERIFY_CODE = 3;
	protected static final int STEP_REGISTER = 4;
	public static final int REQUEST_CLIP=3;//clip头像
	private InputMethodRelativeLayout inputRootLayout;
	/**
	 * Measured once in onCreate and used for popup size and for the top padding that centers popup
	 * content.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	String channelCode;
	String pendingCode;
	private Button submitButton;
	SendCodeTimer countDownTimer;
	InputMethodRelativeLayout rootLayout; 
	private boolean isFirstLaunch;
	/**
	 * Reassigned by each show*Popup, so onSoftKeyboardChanged and adjustPopupLayout act on the
	 * most recently shown popup.
	 */
	private RelativeLayout contentLayout; 

	private RelativeLayout centerLayout; 
	/**
	 * Height read from centerLayout's layout params in adjustPopupLayout; it feeds the
	 * vertical-centering padding.
	 */
	private int layoutHeight; 
	private boolean keyboardShowing; 
	boolean hasAvatar=false;
	private final int stepOne = 1;
	private final int stepTwo = 2;  
	private final int stepThree = 3;
	private String defaultPhone = ""; 
	private String defaultNickname = ""; 
	private String avatarPath; 
	private RoundImageView avatarView; 
	private ImageView avatarPlaceholder; 
	RelativeLayout avatarTipLayout; 
	public EditText accountInput;
	RelativeLayout avatarContentLayout; 
	EditText nicknameInput; 
	TextView nicknameTip; 
	AlertDialog loadingDialog; 

	
	String phoneNumber;
	String phone;
	String password;
	Boolean agreementChecked=true;
	/**
	 * Set when the countdown finishes and consumed by onResume, which re-arms the resend button
	 * once and clears it.
	 */
	Boolean resendEnabled=false;
	PopupWindow phonePopup;
	PopupWindow accountPopup;
	
	PopupWindow avatarPopup;
	Map params;
	private JSONObject responseJson;
	private int counter;
	public EditText codeInput;
	private AssetManager assetManager;
	Context context;
	 
	private EditText confirmInput;
	private TextView confirmTextView; 
	private TextView phoneTextView; 

	EditText verifyCodeInput; 
	TextView backTextView; 
	TextView skipTextView; 
	TextView resendButton; 
	TextView phoneErrorText; 
	TextView errorText; 

	private String pendingText; 

	String nickname; 
	String sessionToken; 
	/**
	 * sendVerifyCode sets this before calling the API; while it is true, later calls return
	 * without sending a request.
	 */
	Boolean isSending=false;
	 
	ApiClient apiClient=new ApiClient();

	private boolean isCounting=false; 
	private boolean isNicknameReady=false; 

	/**
	 * resetTimer replaces this on every error event, so at most one Timer exists; onDestroy
	 * cancels it.
	 */
	Timer timer; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutId.activity_register_new);
		context=this;
		assetManager=getAssets();
		// 60000 ms total with 1000 ms ticks; onTick shows the whole seconds left and onFinish
		// re-enables resending.
		countDownTimer=new SendCodeTimer(60000,1000);
		de.greenrobot.event.EventBus.getDefault().register(this);
		rootLayout=(InputMethodRelativeLayout)findViewById(AppResources.ViewId.register_root);
		screenWidth=ScreenUtils.getScreenWidth(this);
		screenHeight = ScreenUtils.getScreenHeight(this);
		isFirstLaunch = AnchorApplication.getInstance().isFirstLaunch();
		refreshLayout();
		rootLayout.setKeyboardListener(this);
	}

	@Override
	public void onSoftKeyboardChanged(boolean showing, int keyboardHeight, int windowHeight) { 
		if(showing) {
			keyboardShowing=true; 
			contentLayout.setPadding(0,screenHeight/8,0,0);
		}else {
			keyboardShowing=false;
			contentLayout.setPadding(0,(screenHeight-layoutHeight)/2,0,0);
		}
	}

	/**
	 * Posting to rootLayout runs InitLayoutRunnable on the UI thread after the pending layout
	 * pass, when view sizes are known.
	 */
	public void refreshLayout() { 
		rootLayout.post(new InitLayoutRunnable(this));
	}

	/**
	 * Each step posts its layout runnable to the root view; values other than 1, 2 and 3 change
	 * nothing.
	 */
	void updateLayoutForStep(int step){
		if(step==STEP_SEND_CODE){
			rootLayout.post(new StepOneLayoutRunnable(this));
		}else if(step==2){
			rootLayout.post(new StepTwoLayoutRunnable(this));
		}else if(step==3){
			rootLayout.post(new StepThreeLayoutRunnable(this));
		}
		
	}

	@Override
	protected void onDestroy(){ 
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		super.onDestroy();
	}

	 

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( requestCode==REQUEST_PICK_PHOTO &&  resultCode==Activity.RESULT_OK) {
			// The picker returns a list under "select_result"; only its first entry is used.
			List<String> sourcePath=data.getStringArrayListExtra("select_result");
			avatarPath=sourcePath.get(0);
			if(avatarPath==null||avatarPath.equals("")){
				hasAvatar=false;
				if(nicknameTip!=null){
					nicknameTip.setVisibility(View.VISIBLE);
				}
				if(nicknameInput.getText().toString()!=null&&nicknameInput.getText().toString().trim().length()==0){
					avatarTipLayout.setVisibility(View.VISIBLE);
					avatarContentLayout.setVisibility(View.GONE);
				}
				return;
			}
			if(nicknameTip!=null){
				nicknameTip.setVisibility(View.GONE);
			}
			avatarTipLayout.setVisibility(View.GONE);
			avatarContentLayout.setVisibility(View.VISIBLE);
			hasAvatar=true;
			String path = sourcePath.get(0);
			avatarPlaceholder.setVisibility(View.GONE);
			Intent intent=new Intent(RegisterActivityNew.this, ClipActivity.class);
			intent.putExtra("path", path);
			startActivityForResult(intent, REQUEST_CLIP);
		}
		//裁剪当前头像
		if(requestCode==REQUEST_CLIP&& resultCode==Activity.RESULT_OK){
			// The clipped image path arrives under "path"; it is kept in clipPath and decoded at
			// full size for the round avatar view.
			clipPath= data.getStringExtra("path");
			Bitmap bitmap=BitmapFactory.decodeFile(clipPath);
			avatarView.setImageBitmap(bitmap);
			avatarPlaceholder.setVisibility(View.GONE);
		}
	}

    /**
     * Named per EventBus convention so delivery happens on the main thread and views can be
     * touched. The "error" key picks the branch; keys that match none are ignored. tv_yzm_* and
     * tv_regit_error messages go to errorText; the other tv_regit_* keys go to phoneErrorText.
     */
    public void onEventMainThread(EventMessage eventMsg) {
        Bundle bundle = eventMsg.bundle;
        if(bundle.getString("error").equals("tv_yzm_error_net")){
        	errorText.setText("网络异常，请检查网络连接!");
        	resetTimer();
        	TaskExecutor.execute(new VerifyNetErrorTask(this));
        }else if(bundle.getString("error").equals("tv_regit_error")){
        	// login posts "errortip" when a field is empty, which gives the fill-everything
        	// message; without it the credentials message is shown.
        	if(bundle.getString("errortip")!=null&&!bundle.getString("errortip").equals("")){
        		errorText.setText("请填写全部信息");
        	}else{
        		errorText.setText("用户名或密码不正确");
        	}
        	resetTimer();
        	TaskExecutor.execute(new RegisterErrorTask(this));
        }else if(bundle.getString("error").equals("tv_regit_error_net")){
			phoneErrorText.setText("网络异常，请检查网络连接!");
			resetTimer();
			TaskExecutor.execute(new RegisterNetErrorTask(this));
		}else if(bundle.getString("error").equals("tv_regit_error_phone")){
        	phoneErrorText.setText("请输入正确的手机号码！");
        	resetTimer();
        	TaskExecutor.execute(new PhoneErrorTask(this));
        }else if(bundle.getString("error").equals("tv_regit_error_yzm")){
			// The message text travels under "yzm", as posted by validateAndRegister and
			// checkVerifyCode.
			phoneErrorText.setText(bundle.getString("yzm"));
			resetTimer();
			TaskExecutor.execute(new RegisterCodeErrorTask(this));
		}else if(bundle.getString("error").equals("tv_yzm_error_yzm")){
			errorText.setText(bundle.getString("yzm"));
			resetTimer();
			TaskExecutor.execute(new VerifyCodeErrorTask(this));
		}else if(bundle.getString("error").equals("tv_ctx_tip_error")){
			nicknameTip.setVisibility(View.VISIBLE);
			nicknameTip.setText("昵称只能输入数字，字母，下划线,@,小数点");
			resetTimer();
			TaskExecutor.execute(new NicknameErrorTask(this));
		}

    }

    /**
     * Cancels any existing Timer before creating a fresh one, so repeated errors never leave two
     * timers alive.
     */
    private void resetTimer(){
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		timer=new Timer();

	}

	@Override
	protected void onResume() { 
		if(phoneErrorText!=null){
			phoneErrorText.setText("");
		}
		if(errorText!=null){
			errorText.setText("重置密码");
		}
		if(nicknameTip!=null){
			nicknameTip.setText(getResources().getString(AppResources.StringId.nickname_tip_default));
		}
		if(resendEnabled){ 
			resendEnabled=false;
			resendButton.setTextColor(getResources().getColor(AppResources.color.resend_enabled));
			resendButton.setText("重新发送");
			resendButton.setOnClickListener(new ResumeResendClickListener(this));
		}
		super.onResume();
	}

	public void register(View view) { 
		Intent intent=new Intent(RegisterActivityNew.this,RegisterActivity.class);
		startActivity(intent);
		
	}

	/**
	 * Hides the keyboard before finishing so it does not stay over the previous screen.
	 */
	public void Back(View view){ 
		hideSoftInputView();
		this.finish();
	}

	/**
	 * The dialog must be shown before its window content and attributes are set. Width is screen
	 * width minus 200 px and height half the width, e.g. 1080 gives 880 by 540. Any exception is
	 * printed and swallowed, so the caller goes on without a dialog.
	 */
	private void showLoadingDialog(int resId){ 
		if(this!=null) {
			try {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				LayoutInflater inflater = LayoutInflater.from(this);
				View v = inflater.inflate(resId, null);
				loadingDialog = new AlertDialog.Builder(this).create();
				loadingDialog.show();
				Window window = loadingDialog.getWindow();
				window.setContentView(v);
				window.setGravity(Gravity.CENTER);

				WindowManager.LayoutParams lp = window.getAttributes();
				lp.gravity = Gravity.CENTER;
				lp.width = dm.widthPixels - 200;
				lp.height = dm.widthPixels / 2;
				window.setAttributes(lp);

				window.setWindowAnimations(android.R.style.Animation_Dialog);
				loadingDialog.setCanceledOnTouchOutside(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void doNothing(){ 
		
	}

	/**
	 * Binds views from the inflated popupView, repoints the shared layout fields and pads them,
	 * prefills the phone and then the password only when a phone is present. The popup is
	 * screen-sized, transparent and focusable so its EditTexts can take input; outside touches do
	 * not dismiss it.
	 */
	void showAccountPopup(View view,View popupView){ 
		accountPopup=new PopupWindow();
		contentLayout = (RelativeLayout) popupView.findViewById(AppResources.ViewId.popup_content);
		centerLayout = (RelativeLayout) popupView.findViewById(AppResources.ViewId.popup_center);
		confirmTextView = (TextView) popupView.findViewById(AppResources.ViewId.account_confirm);
		ImageView cancelButton=(ImageView)popupView.findViewById(AppResources.ViewId.account_close);
		EditText account_input=(EditText)popupView.findViewById(AppResources.ViewId.account_phone_input);
		EditText passwordInput=(EditText)popupView.findViewById(AppResources.ViewId.account_password_input);
		phoneErrorText=(TextView)popupView.findViewById(AppResources.ViewId.account_error_text);
		adjustPopupLayout();
		if(phone!=null&&!phone.equals("")){
			account_input.setText(phone);
			if(password!=null&&!password.equals("")){
				passwordInput.setText(password);
			}
		}
		cancelButton.setOnClickListener(new AccountCloseClickListener(this));
		confirmTextView.setOnClickListener(new AccountConfirmClickListener(this, account_input, passwordInput));
		accountPopup.setContentView(popupView);
		accountPopup.setWidth(screenWidth);
		accountPopup.setHeight(screenHeight);
		// Zero alpha, so the window background is fully transparent and only the inflated layout
		// is visible.
		ColorDrawable dw = new ColorDrawable(0x0000000);
		accountPopup.setBackgroundDrawable(dw);
		accountPopup.setOutsideTouchable(false);
		accountPopup.setAnimationStyle(AppResources.style.popup_animation);
		accountPopup.setFocusable(true);
		accountPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		accountPopup.update();
		accountPopup.setOnDismissListener(new AccountDismissListener(this));
	}
	
	/**
	 * phone needs at least 11 characters because of the substring(7, 11) call: "13812345678" is
	 * shown as "+86 138 1234 5678".
	 */
	final void showPhonePopup(View view,View popupView){ 
		phonePopup=new PopupWindow();
		contentLayout = (RelativeLayout) popupView.findViewById(AppResources.ViewId.popup_content);
		centerLayout = (RelativeLayout) popupView.findViewById(AppResources.ViewId.popup_center);
		phoneTextView = (TextView) popupView.findViewById(AppResources.ViewId.verify_phone_text);
		backTextView = (TextView) popupView.findViewById(AppResources.ViewId.verify_back);
		skipTextView = (TextView) popupView.findViewById(AppResources.ViewId.verify_skip);
		resendButton = (TextView) popupView.findViewById(AppResources.ViewId.verify_resend);
		verifyCodeInput = (EditText) popupView.findViewById(AppResources.ViewId.verify_code_input);
		errorText=(TextView)popupView.findViewById(AppResources.ViewId.verify_error_text);
		ImageView cancelButton=(ImageView)popupView.findViewById(AppResources.ViewId.verify_close);
		adjustPopupLayout();
		// codeWatcher reacts to typing in the code field; it is created once per activity and
		// reused whenever this popup is rebuilt.
		verifyCodeInput.addTextChangedListener(codeWatcher);
		phoneTextView.setText("+86 "+ phone.substring(0, 3)+" "+phone.substring(3, 7)+" "+phone.substring(7, 11));//获取注册手机号
		cancelButton.setOnClickListener(new VerifyCloseClickListener(this));
		skipTextView.setOnClickListener(new VerifySkipClickListener(this));
		backTextView.setOnClickListener(new VerifyBackClickListener(this));
		resendButton.setOnClickListener(new VerifyResendClickListener(this));
		phonePopup.setContentView(popupView);
		phonePopup.setWidth(screenWidth);
		phonePopup.setHeight(screenHeight);
		ColorDrawable dw = new ColorDrawable(0x0000000);
		phonePopup.setBackgroundDrawable(dw);
		phonePopup.setOutsideTouchable(false);
		phonePopup.setAnimationStyle(AppResources.style.popup_animation);
		phonePopup.setFocusable(true);
		phonePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		phonePopup.update();
		phonePopup.setOnDismissListener(new VerifyDismissListener(this));
	}
	
	

	/**
	 * Must run after contentLayout and centerLayout are bound for the current popup; it records
	 * centerLayout's fixed height and applies the padding for the current keyboard state.
	 */
	private void adjustPopupLayout() {
		android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
		layoutHeight = lp.height;
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, AppResources.ViewId.popup_center);
		centerLayout.setLayoutParams(lp);
		if(keyboardShowing)
			contentLayout.setPadding(0, screenHeight/8, 0, 0);
		else
			contentLayout.setPadding(0, (screenHeight-layoutHeight)/2, 0, 0);
		
	}

	 
	/**
	 * Hides the keyboard first, then shows the loading dialog and runs LoginRunnable on a new
	 * thread so the network call stays off the UI thread. If either field is empty, a
	 * tv_regit_error event with an errortip is posted instead.
	 */
	void login(String userName, String password, final int userType) {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
		if(!TextUtils.isEmpty(userName)&&!TextUtils.isEmpty(password)){
			ToastUtils.show("login   userName ---"+userName);
			showLoadingDialog(AppResources.LayoutId.dialog_loading);
			Thread thread=new Thread(new LoginRunnable(this, userName, password, userType));
			thread.start();
		}else{
			Bundle bundle = new Bundle();
			bundle.putString("error", "tv_regit_error");
			bundle.putString("errortip", "请填写完整信息");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		}
	
	}

	 
	/**
	 * An empty code posts a tv_regit_error_yzm event; otherwise a status text appears and the
	 * registration request is sent.
	 */
	void checkVerifyCode(String  verifyCode) {
		Bundle bundle = new Bundle();
		if (TextUtils.isEmpty(verifyCode)) {
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "验证码为空,请输入!");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);

		} else {

			errorText.setText("正在检测验证码,请稍候");
			errorText.setVisibility(View.VISIBLE);
			sendVerifyCode();
		}
	
	}

	 
	/**
	 * The first argument is the phone's last four digits ("13812345678" gives "5678").
	 * tdconfig.json is read from assets and cut from three characters past its first colon to two
	 * before its end; if the asset can't be read the exception is printed and the request still
	 * goes out. RegisterCallback receives the result.
	 */
	private void sendVerifyCode() { 
		if(!isSending) {
			isSending=true;
			final String number = phone.substring(7, 11);
			final String pwd1 = password;
			final String uuid = channelCode;
			String tdConfig="";
			try {
				tdConfig= FileUtils.readStream(assetManager.open("tdconfig.json"));
				tdConfig= tdConfig.substring(tdConfig.indexOf(":")+3,tdConfig.length()-2);
			} catch (IOException e) {
				e.printStackTrace();
			}
			final String location = tdConfig;
			UserApi.registerByPhone( number, phone, pwd1, uuid, location, new RegisterCallback(this));
		}

	}

	 
	/**
	 * Checks run in order and the first failure posts tv_regit_error_yzm with its message: empty
	 * number, length not 11 ("1381234567"), pattern ^1 followed by ten digits ("23812345678"
	 * fails), password length outside 6 to 20 ("abc12" fails), then forbidden characters. Passing
	 * every check arms the resend button with ValidatedResendClickListener and sends the SMS code.
	 */
	void validateAndRegister(String number, String password1) {
		Pattern pattern = Pattern.compile("^1[0-9]{10}$");
		Matcher matcher = pattern.matcher(number);

		Bundle bundle = new Bundle();

		if (TextUtils.isEmpty(number)) {
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "手机号码为空,请输入!");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		} else if (number.length() != 11) {
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "手机号码为11位,请重新输入！");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		} else if (!matcher.matches()) {
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "手机号码格式不正确,请重新输入！");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		} else if (password1.length() < 6 || password1.length() > 20) {
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "密码为必须大于6位小于20位!");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		} else if (TextUtils.isEmpty(password1)) {//判断密码输入框
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "请填写完整信息!");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		} else if (password1.contains("&") || password1.contains("=") || password1.contains("+") || password1.contains("？") || password1.contains("/") || password1.contains("\\") || password1.contains(" ")) {
			bundle.putString("error", "tv_regit_error_yzm");
			bundle.putString("yzm", "密码不能输入特殊字符!");
			EventMessage eventMessage = new EventMessage(bundle);
			de.greenrobot.event.EventBus.getDefault().post(eventMessage);
		} else {
			if (!matcher.matches()) {
				bundle.putString("error", "tv_regit_error_phone");
				EventMessage eventMessage = new EventMessage(bundle);
				de.greenrobot.event.EventBus.getDefault().post(eventMessage);
			}else {
				if (resendButton!=null){
					resendButton.setOnClickListener(new ValidatedResendClickListener(this));
				}
				sendSmsCode(number);
			}

		}

	}

	 
	/**
	 * phoneErrorText is bound in showAccountPopup, so that popup must be shown first. The
	 * parameter shadows the phone field.
	 */
	public void sendSmsCode(final String phone) {
		phoneErrorText.setText("正在发送验证吗，请稍候");
		phoneErrorText.setVisibility(View.VISIBLE);
		UserApi.sendSmsCode(phone, new SendCodeCallback(this));
	}

	
	 
	/**
	 * Prefills defaultNickname and attaches nicknameWatcher; the image, tip and content layouts
	 * each get their own click listener, and AvatarConfirmClickListener handles confirmation.
	 */
	final void showAvatarPopup(View view,View popupView){ 
		avatarPopup=new PopupWindow();
		avatarView =(RoundImageView)popupView.findViewById(AppResources.ViewId.avatar_image);
		avatarPlaceholder =(ImageView)popupView.findViewById(AppResources.ViewId.avatar_placeholder);
		avatarTipLayout =(RelativeLayout)popupView.findViewById(AppResources.ViewId.avatar_tip_layout);
		avatarContentLayout =(RelativeLayout)popupView.findViewById(AppResources.ViewId.avatar_content_layout);
		nicknameInput =(EditText)popupView.findViewById(AppResources.ViewId.nickname_input);
		nicknameTip =(TextView)popupView.findViewById(AppResources.ViewId.nickname_tip);
		nicknameInput.setText(defaultNickname);
		nicknameInput.addTextChangedListener(nicknameWatcher);
		contentLayout = (RelativeLayout) popupView.findViewById(AppResources.ViewId.popup_content);
		centerLayout = (RelativeLayout) popupView.findViewById(AppResources.ViewId.popup_center);
		ImageView okButton=(ImageView)popupView.findViewById(AppResources.ViewId.avatar_confirm);
		okButton.setOnClickListener(new AvatarConfirmClickListener(this));
		adjustPopupLayout();
		avatarView.setOnClickListener(new AvatarImageClickListener(this));
		avatarTipLayout.setOnClickListener(new AvatarTipClickListener(this));
		avatarContentLayout.setOnClickListener(new AvatarContentClickListener(this));
		avatarPopup.setContentView(popupView);
		avatarPopup.setWidth(screenWidth);
		avatarPopup.setHeight(screenHeight);
		ColorDrawable dw = new ColorDrawable(0x0000000);
		avatarPopup.setBackgroundDrawable(dw);
		avatarPopup.setOutsideTouchable(false);
		avatarPopup.setAnimationStyle(AppResources.style.popup_animation);
		avatarPopup.setFocusable(true);
		avatarPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		avatarPopup.update();
		avatarPopup.setOnDismissListener(new AvatarDismissListener(this));
	}

	TextWatcher nicknameWatcher =new NicknameTextWatcher(this);
	
	TextWatcher codeWatcher=new VerifyCodeTextWatcher(this);
	
	@Override
	public void hideSoftInputView(){ 
		InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
		if (getWindow().getAttributes().softInputMode!= WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
			if (getCurrentFocus()!= null)
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);
		}
	 
	}

	 
	/**
	 * Sends phone, nickname and password through UserApi.completeProfile; ProfileCallback handles
	 * the reply.
	 */
	void submitRegistration(final String regitPhone,final String regitNickname,final String regitPassword){

		UserApi.completeProfile(regitPhone, regitNickname, regitPassword, new ProfileCallback(this));

	}

	 
	/**
	 * Builds a one-file upload: the file's MD5 is appended with a comma, the comma is trimmed, and
	 * the digest is sent as sbFileMD5s with method=upload. If hashing fails, the exception is
	 * printed and the upload still starts. UploadTask reports to uploadHandler.
	 */
	final void uploadAvatar(String path){ 
		ArrayList<File> files=new ArrayList<File>();
		StringBuffer sbFileMD5s=new StringBuffer();
		File selectFile=FileUtils.getFile(path);
		files.add(selectFile);
		try {
			sbFileMD5s.append(FileMd5.getMd5(selectFile) + ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
		Map params= new HashMap();
		params.put("method","upload");
		String fileMd5s=sbFileMD5s.toString();
		// drop the trailing comma
		if(!com.j.a.a.a.f.a(fileMd5s)){
			fileMd5s=fileMd5s.substring(0,fileMd5s.length()-1);
		}
		params.put("sbFileMD5s",fileMd5s);
		Bundle metaData=new Bundle();
		UploadTask uploadTask = new UploadTask(uploadHandler);
		uploadTask.upload("http://upload.example/upload/upload_v150/", params, files, metaData);

	}

	Handler uiHandler = new RegisterUiHandler(this);

	
	/**
	 * Set from ClipActivity's result to the clipped avatar file.
	 */
	String clipPath=null;
	Handler uploadHandler = new UploadResultHandler(this);


	/**
	 * Inner class, so its callbacks write the activity's resendEnabled and resendButton directly.
	 */
	class SendCodeTimer extends CountDownTimer{
		public SendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			resendEnabled=true;
			resendButton.setTextColor(getResources().getColor(AppResources.color.resend_enabled));
			resendButton.setText("重新发送");
			resendButton.setOnClickListener(new TimerResendClickListener(this));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			resendEnabled=false;
			if(resendButton!=null) {
				resendButton.setText(millisUntilFinished / 1000 + "秒");
			}
		}
	}
	
}
