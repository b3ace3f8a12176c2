/*
 * Runs the login, password-reset and profile-setup screens as full-screen popup windows over one
 * activity. Validation methods do not write errors into views themselves. They post EventMessage
 * bundles on EventBus, and onEventMainThread maps the bundle's "error" key to text in the matching
 * popup, renews the shared Timer and queues a follow-up task on TaskExecutor. All three popups
 * share the paddingLayout and centerLayout fields, which each show method rebinds before calling
 * adjustPopupLayout, so keyboard callbacks reposition whichever popup was shown last. Choosing an
 * avatar takes two activity results in turn: the image picker first, then the clip screen.
 */
package com.belvezo.answer.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.AppResources.DrawableId;
import com.belvezo.answer.AppResources.LayoutId;
import com.belvezo.answer.AppResources.StringId;
import com.belvezo.answer.AppResources.ViewId;
import com.belvezo.answer.AppResources.style;
import com.belvezo.answer.activity.setting.ClipActivity;
import com.belvezo.answer.api.ApiClient;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.event.EventMessage;
import com.belvezo.answer.service.UploadTask;
import com.belvezo.answer.utils.FileMd5;
import com.belvezo.answer.utils.FileUtils;
import com.belvezo.answer.utils.ImageOptionsFactory;
import com.belvezo.answer.utils.ScreenUtils;
import com.belvezo.answer.utils.ToastUtils;
import com.belvezo.answer.utils.UserApi;
import com.belvezo.answer.utils.task.TaskExecutor;
import com.belvezo.answer.widget.InputMethodRelativeLayout;
import com.belvezo.answer.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivityNew extends Activity implements InputMethodRelativeLayout.KeyboardListener {
    public static final int MODE_FORGET = 3;
    protected static final int STEP_ONE = 1;
    protected static final int REQUEST_CLIP = 3;
    protected static final int REQUEST_OTHER = 4;
    private static final int REQUEST_SELECT_IMAGE = 2;
    /**
     * Filled from ScreenUtils in onCreate and used to size every popup to the full screen and to
     * compute its top padding; being static, the values are shared across instances.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;

    String loginUserName;
    String lastAccount, lastPhone;
    /**
     * Replaced by resetTimer on each error event, and cancelled in onDestroy and when the
     * reset-password popup opens.
     */
    Timer timer;

    /**
     * Its callbacks write to sendCodeButton, which only showForgetPopup assigns, so the countdown
     * depends on that popup having been shown.
     */
    VerifyCodeTimer countDown;
    PopupWindow loginPopup;
    PopupWindow forgetPopup;
    Button sendCodeButton;

    boolean rememberMe;
    /**
     * Rebound by each show*Popup method to the views of the popup being opened;
     * onSoftKeyboardChanged and adjustPopupLayout act on whatever is bound here.
     */
    private RelativeLayout paddingLayout, centerLayout;
    /**
     * Copied from centerLayout's layout params in adjustPopupLayout and used to centre the popup
     * vertically while the keyboard is hidden.
     */
    private int popupHeight;
    public EditText inputEditText;
    private boolean keyboardShown;

    EditText phoneEditText;
    EditText passwordEditText;
    EditText verifyCodeEditText;
    TextView loginErrorText, forgetErrorText;
    public com.c.a.a_2 dataHelper;

    InputMethodRelativeLayout rootLayout;

    private EditText accountEditText;
    private Button submitButton, registerButton;
    Map requestParams;
    private RoundImageView avatarView;
    private ImageView avatarPlaceholder;
    RelativeLayout emptyAvatarLayout, selectedAvatarLayout;
    EditText nicknameEditText;
    TextView nicknameTipText;

    Context context;

    String savedAccount;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private String selectedImagePath;
    String avatarPath = null;
    ApiClient apiClient = new ApiClient();

    boolean pendingSubmit = false, phoneValid = false, avatarSelected = false;

    private final int ACTION_LOGIN = 1;
    private final int ACTION_REGISTER = 2;
    private final int ACTION_FORGET = 3;
    private final int ACTION_RESET = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutId.activity_login_new);
        this.context = this;
        // A 60 second countdown that ticks once a second, which gives about 60 onTick calls before
        // onFinish.
        countDown = new VerifyCodeTimer(60000, 1000);

        // Needed for onEventMainThread to receive the error events posted below; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        this.rootLayout = (InputMethodRelativeLayout) findViewById(ViewId.login_root);
        LoginActivityNew.SCREEN_WIDTH = ScreenUtils.getScreenWidth(this);
        LoginActivityNew.SCREEN_HEIGHT = ScreenUtils.getScreenHeight(this);
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = ImageOptionsFactory.createOptions(DrawableId.ic_default_avatar);
        rememberMe = AnchorApplication.getInstance()
                .isRegister();
        // View.post queues the runnable on the UI thread, so it runs only after onCreate has
        // returned and the content view is set.
        scheduleLayoutAdjust();
        rootLayout.setKeyboardListener(this);
    }

    @Override
    public void onSoftKeyboardChanged(boolean isShow, int w, int h) {
        // With the keyboard up, the popup is pinned near the top at one eighth of the screen
        // height (1920 px screen: 240 px). With it down, the popup is centred: (1920 - 800) / 2 =
        // 560 px for an 800 px tall centre block.
        if (isShow) {
            this.keyboardShown = true;
            paddingLayout.setPadding(0, SCREEN_HEIGHT / 8, 0, 0);
        } else {
            this.keyboardShown = false;
            paddingLayout.setPadding(0, (SCREEN_HEIGHT - popupHeight) / 2, 0,
                    0);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Nothing is hidden when the window's soft input mode is already SOFT_INPUT_STATE_HIDDEN,
        // or when no view has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void scheduleLayoutAdjust() {
        rootLayout.post(new InitLayoutRunnable(this));
    }

    /**
     * Each step value posts its own runnable to rootLayout so it runs on the UI thread after
     * pending layout work; any step other than 1, 2 or 3 does nothing.
     */
    void showStep(int step) {
        if (step == STEP_ONE) {
            this.rootLayout.post(new StepOneRunnable(this));
        } else if (step == 2) {
            this.rootLayout.post(new StepTwoRunnable(this));
        } else if (step == 3) {
            this.rootLayout.post(new StepThreeRunnable(this));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling stops the Timer's background thread from outliving the activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the picker result, and only the first entry of the "select_result" list is used.
        // A non-empty path switches the avatar area to its selected state and forwards the image
        // to ClipActivity, whose result comes back under REQUEST_CLIP.
        if (requestCode == REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> sList = data.getStringArrayListExtra("select_result");
            selectedImagePath = sList.get(0);
            if (selectedImagePath != null && !selectedImagePath.equals("")) {
                if (nicknameTipText != null) {
                    nicknameTipText.setVisibility(View.GONE);
                }
                emptyAvatarLayout.setVisibility(View.GONE);
                selectedAvatarLayout.setVisibility(View.VISIBLE);
                avatarSelected = true;
                String imagPath = sList.get(0);
                Intent intent = new Intent(this, ClipActivity.class);//启动裁剪
                intent.putExtra("path", imagPath);
                startActivityForResult(intent, REQUEST_CLIP);
            } else {
                // An empty path clears any earlier choice, so avatarPath no longer points at a
                // previously clipped file.
                avatarSelected = false;
                avatarPath = null;
                if (nicknameTipText != null) {
                    nicknameTipText.setVisibility(View.VISIBLE);
                }
                // The empty-avatar layout comes back only when the nickname is blank or only
                // spaces; otherwise the current layout stays.
                if (nicknameEditText.getText().toString() != null && nicknameEditText.getText().toString().trim().length() == 0) {
                    emptyAvatarLayout.setVisibility(View.VISIBLE);
                    selectedAvatarLayout.setVisibility(View.GONE);
                }
            }
        }
        // avatarPath ends up as the clipped file returned by ClipActivity, not the original pick,
        // and that file is what the avatar view shows.
        if (requestCode == REQUEST_CLIP && resultCode == RESULT_OK) {//获得裁剪后的图片的地址
            avatarPath = data.getStringExtra("path");
            Bitmap mBitmap = BitmapFactory.decodeFile(avatarPath);
            avatarView.setImageBitmap(mBitmap);
            avatarPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch matches the bundle's "error" key and writes into the text view of the popup it
     * belongs to. It then renews the Timer and runs the matching task; a key that matches no
     * branch changes nothing.
     */
    public void onEventMainThread(EventMessage msg) {
        Bundle bd = msg.bundle;
        /* 登录界面 错误 提示 */
        if (bd.getString("error").equals("tv_login_error_net")) {
            loginErrorText.setText("网络异常，请检查网络连接!");
            resetTimer();
            TaskExecutor.execute(new LoginNetErrorTask(this));
            /* 登录 */
        } else if (bd.getString("error").equals("tv_login_error")) {
            // performLogin puts a non-empty "errortip" into the bundle when a field is blank, so
            // that case shows the fill-in-everything text. A bundle without it shows the wrong
            // username or password text.
            if (bd.getString("errortip") != null && !bd.getString("errortip").equals("")) {
                loginErrorText.setText("请填写全部信息");
            } else {
                loginErrorText.setText("用户名或密码不正确");
            }
            resetTimer();
            TaskExecutor.execute(new LoginErrorTask(this));
            /* 忘记密码网络异常 */
        } else if (bd.getString("error").equals("tv_forget_error_net")) {
            forgetErrorText.setText("网络异常，请检查网络连接!");
            resetTimer();
            TaskExecutor.execute(new ForgetNetErrorTask(this));
            /* 忘记密码手机号码 */
        } else if (bd.getString("error").equals("tv_forget_error_phone")) {
            forgetErrorText.setText("请输入正确的手机号码！");
            resetTimer();
            TaskExecutor.execute(new ForgetPhoneErrorTask(this));
            /* 忘记密码验证码 */
        } else if (bd.getString("error").equals("tv_forget_error_yzm")) {
            // The message text travels in the "yzm" key; submitResetPassword puts a different
            // reason there for each failed check.
            forgetErrorText.setText(bd.getString("yzm"));
            resetTimer();
            TaskExecutor.execute(new ForgetCodeErrorTask(this));
            /* 设置用户昵称 规则 提示 */
        } else if (bd.getString("error").equals("tv_ctx_tip_error")) {
            nicknameTipText.setVisibility(View.VISIBLE);
            nicknameTipText.setText("昵称只能输入数字，字母，下划线,@,小数点");
            resetTimer();
            TaskExecutor.execute(new NicknameErrorTask(this));
        }
    }

    /**
     * Only one Timer is kept: the old one is cancelled first, and a fresh, unscheduled one is left
     * in the field.
     */
    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
    }

    @Override
    protected void onResume() {
        // The null checks are needed because these views are bound only once their popup has been
        // shown; the texts go back to their defaults on every resume.
        if (loginErrorText != null) {
            loginErrorText.setText("");
        }
        if (forgetErrorText != null) {
            forgetErrorText.setText("重置密码");
        }
        if (nicknameTipText != null) {
            nicknameTipText.setText(getResources().getString(StringId.nickname_tip));
        }
        super.onResume();
    }

    public void Back(View v) {
        hideKeyboard();
        finish();
    }

    public void resetState() {
    }

    /**
     * Binds the login popup's views, wires its buttons and shows it full screen over pView. The
     * account and password fields go straight to LoginClickListener, not into fields.
     */
    final void showLoginPopup(View pView, View layout) {
        loginPopup = new PopupWindow();
        TextView loginButton = (TextView) layout.findViewById(ViewId.tv_login_confirm);
        TextView cancelButton = (TextView) layout.findViewById(ViewId.tv_login_cancel);
        loginErrorText = (TextView) layout.findViewById(ViewId.tv_login_error);
        EditText loginAccountText = (EditText) layout.findViewById(ViewId.et_login_account);
        EditText loginPasswordText = (EditText) layout.findViewById(ViewId.et_login_password);
        paddingLayout = (RelativeLayout) layout.findViewById(ViewId.rl_popup_padding);
        centerLayout = (RelativeLayout) layout.findViewById(ViewId.rl_popup_center);
        ImageView showPassword = (ImageView) layout.findViewById(ViewId.iv_login_icon);
        showPassword.setOnClickListener(new LoginIconClickListener(this));
        // Must come after paddingLayout and centerLayout are rebound above, otherwise the padding
        // would be applied to an earlier popup's views.
        adjustPopupLayout();
        loginButton.setOnClickListener(new LoginClickListener(this, loginAccountText, loginPasswordText));

        cancelButton.setOnClickListener(new LoginCancelClickListener(this));
        loginPopup.setContentView(layout);
        loginPopup.setWidth(SCREEN_WIDTH);
        loginPopup.setHeight(SCREEN_HEIGHT);
        // Colour 0 is fully transparent. The popup is focusable so its EditTexts can take keyboard
        // input, and outside touches do not dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        loginPopup.setBackgroundDrawable(dw);
        loginPopup.setOutsideTouchable(false);
        loginPopup.setAnimationStyle(style.popup_anim);
        loginPopup.setFocusable(true);
        loginPopup.showAtLocation(pView, Gravity.CENTER, 0, 0);
        loginPopup.update();
        loginPopup.setOnDismissListener(new LoginDismissListener(this));
    }

    /**
     * Reads the centre block's height from its layout params, then sets the top padding for the
     * current keyboard state. For example, with a 1920 px screen, a 900 px block and no keyboard,
     * the padding is (1920 - 900) / 2 = 510 px.
     */
    private void adjustPopupLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centerLayout
                .getLayoutParams();
        this.popupHeight = lp.height;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, ViewId.rl_popup_center);
        centerLayout.setLayoutParams(lp);
        if (keyboardShown) {
            paddingLayout.setPadding(0, SCREEN_HEIGHT / 8, 0, 0);
        } else {
            paddingLayout.setPadding(0, (SCREEN_HEIGHT - popupHeight) / 2, 0,
                    0);
        }
    }

    /**
     * The keyboard is hidden through the decor view's token, so it works even when no view has
     * focus. Blank input is reported through the same event path as a failed login. Otherwise
     * LoginRunnable runs on a new Thread so the UI thread is not blocked.
     */
    void performLogin(String account, String paswStr, int action) {
        this.loginUserName = account;
        View v = this.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(paswStr)) {
            Bundle data = new Bundle();
            data.putString("error", "tv_login_error");
            data.putString("errortip", "请填写完整信息");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else {
            ToastUtils.show("login   userName ---" + account);
            new Thread(new LoginRunnable(this, account, paswStr, action)).start();
        }
    }

    final void showForgetPopup(View pView, View layout) {
        // Any Timer left from an earlier error event is dropped before the reset-password views
        // are bound.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        forgetPopup = new PopupWindow();
        TextView backButton = (TextView) layout.findViewById(ViewId.tv_forget_back);
        TextView confirmButton = (TextView) layout.findViewById(ViewId.tv_forget_confirm);
        this.forgetErrorText = (TextView) layout.findViewById(ViewId.tv_forget_error);
        this.sendCodeButton = (Button) layout.findViewById(ViewId.btn_send_code);
        this.phoneEditText = (EditText) layout.findViewById(ViewId.et_forget_phone);
        this.passwordEditText = (EditText) layout.findViewById(ViewId.et_forget_password);
        this.verifyCodeEditText = (EditText) layout.findViewById(ViewId.et_forget_code);
        paddingLayout = (RelativeLayout) layout.findViewById(ViewId.rl_popup_padding);
        centerLayout = (RelativeLayout) layout.findViewById(ViewId.rl_popup_center);
        ImageView showPassword = (ImageView) layout.findViewById(ViewId.iv_forget_icon);

        showPassword.setOnClickListener(new ForgetIconClickListener(this));
        adjustPopupLayout();
        confirmButton.setOnClickListener(new ForgetConfirmClickListener(this));

        backButton.setOnClickListener(new ForgetBackClickListener(this));

        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

        forgetPopup.setContentView(layout);
        forgetPopup.setWidth(SCREEN_WIDTH);
        forgetPopup.setHeight(SCREEN_HEIGHT);
        ColorDrawable dw = new ColorDrawable(0);
        forgetPopup.setBackgroundDrawable(dw);
        forgetPopup.setOutsideTouchable(false);
        forgetPopup.setAnimationStyle(style.popup_anim);
        forgetPopup.setFocusable(true);
        forgetPopup.showAtLocation(pView, Gravity.CENTER, 0, 0);
        forgetPopup.update();

        forgetPopup.setOnDismissListener(new ForgetDismissListener(this));
    }

    /**
     * Checks run in order, and only the first failure is reported; each one posts
     * tv_forget_error_yzm with its reason under "yzm". For example, "12345" fails the 11-digit
     * check, and "23456789012" passes it but fails the pattern. The pattern needs a 1 followed by
     * ten digits across the whole string.
     */
    void submitResetPassword(String account, String password, String verifyCode) {
        Bundle data = new Bundle();

        if (TextUtils.isEmpty(account)) {
            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "手机号码为空,请输入!");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);

        } else if (TextUtils.isEmpty(verifyCode)) {
            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "验证码为空,请输入!");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else if (account.length() != 11) {
            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "手机号码为11位,请重新输入！");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else if (!(Pattern.compile("1[0-9]{10}").matcher(account).matches())) {
            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "手机号码格式不正确,请重新输入！");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else if (password.length() < 6) {
            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "密码为必须大于6位,请重新输入!");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.isEmpty(password)) {
            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "请填写完整信息!");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else if (password.contains("&") || password.contains("=")
                || password.contains("+") || password.contains("？") || password.contains("/")
                || password.contains("\\") || password.contains(" ")) {

            data.putString("error", "tv_forget_error_yzm");
            data.putString("yzm", "密码不能输入特殊字符!");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        } else {
            // Reached only when every check passes; the callback is given the account and password
            // it was called with.
            UserApi.resetPassword(account, password, verifyCode,
                    new ResetPasswordCallback(this, account, password));
        }
    }

    final void validatePhoneAndSendCode(String phone) {
        // The same 1 plus ten digits rule as the reset check, anchored here. A mismatch posts
        // tv_forget_error_phone, which shows the phone-number message in the reset popup.
        final Pattern p = Pattern.compile("^1[0-9]{10}$");
        final Matcher m = p.matcher(phone);
        if (m.matches()) {
            sendVerifyCode(phone);
        } else {
            Bundle data = new Bundle();
            data.putString("error", "tv_forget_error_phone");
            EventMessage msg = new EventMessage(data);
            EventBus.getDefault().post(msg);
        }

    }

    public void sendVerifyCode(String phone) {
        UserApi.sendVerifyCode(phone, new SendCodeCallback(this));
    }

    /**
     * The popup is a local variable, so it is handed to the click listeners that need it. The
     * nickname and avatar are prefilled from the avatarUrl, nicknameDefault and should* fields
     * declared further down, which default to empty strings and true.
     */
    final void showProfileSetupPopup(View pView, View layout) {
        PopupWindow registerPopup = new PopupWindow();
        this.avatarView = (RoundImageView) layout
                .findViewById(ViewId.iv_avatar);
        this.avatarPlaceholder = (ImageView) layout.findViewById(ViewId.iv_avatar_placeholder);
        this.emptyAvatarLayout = (RelativeLayout) layout.findViewById(ViewId.rl_avatar_empty);
        this.selectedAvatarLayout = (RelativeLayout) layout.findViewById(ViewId.rl_avatar_selected);
        this.nicknameEditText = (EditText) layout.findViewById(ViewId.et_nickname);
        this.nicknameTipText = (TextView) layout.findViewById(ViewId.tv_nickname_tip);
        TextView okText = (TextView) layout.findViewById(ViewId.tv_profile_ok);
        okText.setText("重置密码成功!");
        if (shouldShowNickname) {
            this.nicknameEditText.setText(nicknameDefault);
        }
        if (shouldLoadAvatar) {
            this.imageLoader.displayImage(avatarUrl, avatarView,
                    imageOptions);
        }
        this.nicknameEditText.addTextChangedListener(nicknameWatcher);
        paddingLayout = (RelativeLayout) layout.findViewById(ViewId.rl_popup_padding);
        centerLayout = (RelativeLayout) layout.findViewById(ViewId.rl_popup_center);
        ImageView backButton = (ImageView) layout.findViewById(ViewId.iv_profile_icon);
        backButton.setOnClickListener(new ProfileIconClickListener(this, registerPopup));
        adjustPopupLayout();
        this.avatarView.setOnClickListener(new AvatarClickListener(this));
        this.emptyAvatarLayout.setOnClickListener(new EmptyAvatarClickListener(this, registerPopup));
        this.selectedAvatarLayout.setOnClickListener(new SelectedAvatarClickListener(this, registerPopup));
        registerPopup.setContentView(layout);
        registerPopup.setWidth(SCREEN_WIDTH);
        registerPopup.setHeight(SCREEN_HEIGHT);
        ColorDrawable dw = new ColorDrawable(0);
        registerPopup.setBackgroundDrawable(dw);
        registerPopup.setOutsideTouchable(false);
        registerPopup.setAnimationStyle(style.popup_anim);
        registerPopup.setFocusable(true);
        registerPopup.showAtLocation(pView, Gravity.CENTER, 0, 0);
        registerPopup.update();
        registerPopup.setOnDismissListener(new ProfileDismissListener(this));
    }

    final void loadUserInfo(String account) {
        // Does nothing while the application holds no user info; otherwise the stored access token
        // is sent along with the account.
        if (AnchorApplication.getInstance().getUserInfo() != null) {
            UserApi.getUserInfo(AnchorApplication.getInstance().getUserInfo().getAccess_token(), new UserInfoCallback(this, account));
        }

    }

    final void registerUser(String account, String code, String password) {
        UserApi.register(account, code, password,
                new RegisterCallback(this));
    }

    String avatarUrl = "";
    String nicknameDefault = "";
    boolean shouldLoadAvatar = true;
    boolean shouldShowNickname = true;
    /**
     * Handlers created at field initialisation, so they belong to the thread that builds the
     * activity.
     */
    Handler uiHandler = new LoginUiHandler(this);

    TextWatcher nicknameWatcher = new NicknameTextWatcher(this);

    /**
     * Uploads one file with its MD5 digest in the "sbFileMD5s" parameter. If hashing throws an
     * IOException the digest is left out, and the upload still goes ahead.
     */
    final void uploadAvatar(String path) {
        ArrayList<File> mList = new ArrayList<File>();
        StringBuffer fileMd5Sb = new StringBuffer();
        File temp = FileUtils.getFile(path);
        mList.add(temp);
        try {
            String fileMd5 = FileMd5.getMd5(temp);
            fileMd5Sb.append(fileMd5)
                    .append(",");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "upload");
        String joinedMd5s = fileMd5Sb.toString();
        // strip the trailing comma
        String fileMd5s = com.j.a.a.a.f.a(joinedMd5s) ? joinedMd5s
                : joinedMd5s.substring(0, joinedMd5s.length() - 1);
        params.put("sbFileMD5s", fileMd5s);
        // Results are delivered to uploadHandler, not returned here.
        new UploadTask(uploadHandler).upload(
                "http://files.example/upload/upload_v150/", params, mList,
                new Bundle());
    }

    Handler uploadHandler = new UploadResultHandler(this);

     /**
      * An inner class, so its callbacks use the activity's sendCodeButton and context fields
      * directly.
      */
     class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button's label and background are restored and it can
            // be clicked again.
            sendCodeButton.setText(StringId.get_verify_code);
            sendCodeButton.setBackground(context.getResources()
                    .getDrawable(DrawableId.bg_send_code));
            sendCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 45500 ms shows as "45秒".
            sendCodeButton.setText(millisUntilFinished
                    / 1000 + "秒");
        }

    }
}
