/*
 * Shows the about menu: each of four buttons opens its own screen (introduction, features,
 * feedback, help), and the top bar's left view closes this screen. Opened screens stack on top, so
 * finishing them returns here.
 */
package com.belvezo.answer.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	private View top_bar;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_about);
		mContext = this;
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_introduce).setOnClickListener(this);
		findViewById(R.id.btn_fun).setOnClickListener(this);
		findViewById(R.id.btn_suggest).setOnClickListener(this);
		findViewById(R.id.btn_help).setOnClickListener(this);
		top_bar = findViewById(R.id.top_bar);
		// The left text view in the shared top bar acts as the back control.
		top_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		((TextView) top_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.ac_about_title_text);
	}

	@Override
	public void onClick(View v) {
		// Every branch either starts one activity or finishes this one, and an unknown view id
		// does nothing.
		switch (v.getId()) {
		case R.id.btn_introduce://产品简介

			 startActivity(new Intent(mContext, AboutIntroduceActivity.class));

			break;
		case R.id.btn_fun://快答功能

			startActivity(new Intent(mContext, AboutFunctionActivity.class));
			break;
		case R.id.btn_suggest://意见反馈

			startActivity(new Intent(mContext, FeedbackActivity.class));
			break;
		case R.id.btn_help://帮助

			 startActivity(new Intent(mContext, AboutKuaiDaHelpActivity.class));
			break;
		case R.id.tv_left:
			finish();
			break;
		default:
			break;
		}
	}
}
