/*
 * Shows a static page about the app's features under a titled top bar. The bar's left view is its
 * only control and closes the screen.
 */
package com.belvezo.answer.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;

public class AboutFunctionActivity extends BaseActivity implements
		View.OnClickListener {

	private View top_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_about_function);
		initView();
	}

	private void initView() {
		top_bar = findViewById(R.id.top_bar);
		((TextView) top_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.my_collection_about_function_title_text);
		// The left view of the top bar is the only click target, and onClick finishes on it.
		top_bar.findViewById(R.id.tv_left).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			finish();
			break;

		default:
			break;
		}
	}
}
