/*
 * Collects a name, an Alipay account and an amount for a withdrawal, checks them against a minimum
 * and a loaded balance, then asks for a password in a popup. onCreate prefills name and account
 * from the "user" preferences and starts TixianInfoThread. The balance field stays null until
 * something assigns it, and submit is refused while it is null. A valid submit writes name and
 * account back to preferences before the popup opens; the popup's listeners receive this activity,
 * the popup and the password view.
 */
package com.belvezo.answer.student.activity.tixian;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;

public class TixianActivity extends Activity implements View.OnClickListener
{

	EditText nameEdit;
	EditText moneyEdit;
	EditText alipayEdit;
	private View contentLayout;

	com.belvezo.answer.api.ApiClient dataModel = new com.belvezo.answer.api.ApiClient();
	/**
	 * Boxed so that null can mean not yet loaded; onClick checks it before comparing, because
	 * unboxing null would throw.
	 */
	Float balance;
	String password;
	Handler handler = new TixianHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tixian);
		initViews();
		loadAccountInfo();

	}

	private void loadAccountInfo()
	{
		new TixianInfoThread(this).start();
	}

	private void initViews()
	{
		// Empty stored values leave the fields as the layout defines them.
		SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
		String name = user.getString("name", "");
		String zhanghao = user.getString("zhanghu", "");

		nameEdit = (EditText) findViewById(R.id.name);
		moneyEdit = (EditText) findViewById(R.id.money);
		alipayEdit = (EditText) findViewById(R.id.zhifubao);
		contentLayout = (View) findViewById(R.id.ll);

		if (!name.equals(""))
		{
			nameEdit.setText(name);
		}
		if (!zhanghao.equals(""))
		{
			alipayEdit.setText(zhanghao);
		}

		findViewById(R.id.zhuan).setOnClickListener(this);
		findViewById(R.id.tv_left).setOnClickListener(this);

	}


	@Override
	public void onClick(View v)
	{

		if (v.getId() == R.id.zhuan)
		{

			// Checks run in order and stop at the first failure with a toast: empty fields,
			// unparseable amount, below 100, balance not loaded, above balance. For example, 80
			// fails the minimum, and 150 against a balance of 120 fails the last check.
			if (TextUtils.isEmpty(nameEdit.getText())
					|| TextUtils.isEmpty(moneyEdit.getText())
					|| TextUtils.isEmpty(alipayEdit.getText()))
			{
				Toast.makeText(this, "姓名，支付宝，金额不能为空!", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			
			try {
				// Parsed only to test the format; later checks parse the text again.
				Float.parseFloat(moneyEdit.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "提现金额格式不正确!", Toast.LENGTH_SHORT)
				.show();
		return;
			}

			if(Float.parseFloat(moneyEdit.getText().toString())<100){
				Toast.makeText(this, "提现金额不能低于100元!", Toast.LENGTH_SHORT)
				.show();
		return;
			}
			
			if(Float.parseFloat(moneyEdit.getText().toString())==0){
				Toast.makeText(this, "提现金额为0元!", Toast.LENGTH_SHORT)
				.show();
		return;
			}
			
			if(balance == null){
				Toast.makeText(this, "余额尚未加载，请稍后再试!", Toast.LENGTH_SHORT)
				.show();
		return;
			}

			if(Float.parseFloat(moneyEdit.getText().toString())>balance){
				Toast.makeText(this, "提现金额不能大于余额!", Toast.LENGTH_SHORT)
				.show();
		return;
			}
              

			SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = user.edit();
			String name = nameEdit.getText().toString().trim();
			String zhanghao = alipayEdit.getText().toString().trim();
			edit.putString("name", name);
			edit.putString("zhanghao", zhanghao);
			// commit writes synchronously, so the values are stored before the popup appears.
			edit.commit();

			showPasswordPopup(contentLayout);
			
		}

		if (v.getId() == R.id.tv_left)
		{
			finish();

		}
	}

	public void fetchUsername()
	{


		AnchorApplication.getInstance().getUserInfo().getUsername();

	}

	public void submitWithdraw()
	{

		new WithdrawThread(this).start();
	}

	private void showPasswordPopup(View anchor)
	{

		View view = LayoutInflater.from(this).inflate(R.layout.pop_password,
				null);
		// The last argument makes the popup focusable, so it can take key input.
		PopupWindow popupWindow = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);

		TextView btnSelect = (TextView) view.findViewById(R.id.yes);
		TextView btnTake = (TextView) view.findViewById(R.id.password);
		TextView btnCancel = (TextView) view.findViewById(R.id.cancel);

		btnSelect.setOnClickListener(new PasswordConfirmListener(this,
				popupWindow, btnTake));

		btnCancel.setOnClickListener(new PasswordCancelListener(this,
				popupWindow));

		popupWindow.setTouchInterceptor(new PasswordTouchListener(this));

		popupWindow.setBackgroundDrawable(null);

		// Centered in the window that holds contentLayout.
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

	}

}
