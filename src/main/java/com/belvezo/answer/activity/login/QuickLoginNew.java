/*
 * Start screen with login and register buttons; the register button is visible only when the
 * application reports isRegister. On create it registers with EventBus and adds itself to the
 * application's activity list, and it finishes when an EventMessage whose "error" key is "finish"
 * arrives. Pressing back opens a confirmation dialog built from the exit layout.
 */
package com.belvezo.answer.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belvezo.answer.AppResources.LayoutId;
import com.belvezo.answer.AppResources.StringId;
import com.belvezo.answer.AppResources.ViewId;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.event.EventMessage;
import com.belvezo.answer.widget.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class QuickLoginNew extends BaseActivity implements View.OnClickListener {
	protected static final int REQUEST_LOGIN = 1;
	private Context context;
	private TextView titleText;
	ConfirmDialog exitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutId.activity_quick_login_new);
		this.context = this;
		EventBus.getDefault().register(this);
		// Puts this activity into the application's activity list, which the application keeps.
		AnchorApplication.getInstance().addAct(this);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.hideSoftInputView();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initViews() {
		// Visibility is decided once, when the views are set up, and is not checked again on
		// resume.
		if (AnchorApplication.getInstance().isRegister()) {
			findViewById(ViewId.btn_register).setVisibility(View.VISIBLE);
		} else {
			findViewById(ViewId.btn_register).setVisibility(View.GONE);
		}
		findViewById(ViewId.btn_login).setOnClickListener(this);
		findViewById(ViewId.btn_register).setOnClickListener(this);
		this.titleText = (TextView) this.findViewById(ViewId.tv_title);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first key-down of the back key opens the dialog, so key repeats and the key-up
		// do not open a second one.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			View exitView = LayoutInflater.from(this).inflate(
					LayoutId.dialog_exit, null);
			TextView exitConentText = (TextView) exitView
					.findViewById(ViewId.tv_dialog_content);
			exitConentText.setText(getResources().getString(StringId.exit_tip));
			exitDialog = new ConfirmDialog(this, exitView, "确认退出",
					"继续会答", new ExitDialogListener(this));
			exitDialog.show();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == ViewId.btn_login) {
			onLoginClick();
		} else if (viewId == ViewId.btn_register) {
			onRegisterClick();
		}
	}

	public void onLoginClick() {
	}

	public void onRegisterClick() {
	}

	@Override
	public void hideSoftInputView() {
		InputMethodManager manager = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		// Nothing is hidden when the window's soft input mode is already SOFT_INPUT_STATE_HIDDEN,
		// or when no view has focus to supply a window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void onEventMainThread(EventMessage msg) {
		Bundle bd = msg.bundle;
		// Uses the same "error" key as the login screen's events, with "finish" as the close
		// signal.
		if(bd.getString("error").equals("finish")) {
			finish();
		}
	}

}
