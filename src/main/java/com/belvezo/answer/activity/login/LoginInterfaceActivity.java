/*
 * Start screen that offers login or registration. initview links each of its three views to the
 * method of the same name, and the register button opens RegisterActivity.
 */
package com.belvezo.answer.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;

public class LoginInterfaceActivity extends BaseActivity {
	private Context context = null;
	private TextView textView2;
	private Button btn_start_login;
	private Button btn_start_register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_login);
		context = this;
		initview();
	}

	private void initview() {
		textView2 = (TextView) findViewById(R.id.textView2);
		btn_start_login = (Button) findViewById(R.id.btn_start_login);
		btn_start_register = (Button) findViewById(R.id.btn_start_register);
		textView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textView2(v);
			}
		});
		btn_start_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_start_login(v);
			}
		});
		btn_start_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_start_register(v);
			}
		});
	}

	public void textView2(View view) {

	}

	public void btn_start_login(View view) {

	}

	/**
	 * Starts RegisterActivity through the stored context, which is this activity, assigned in
	 * onCreate before the listeners exist.
	 */
	public void btn_start_register(View view) {
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}
}
