/*
 * Shows a static product introduction page. The title is set on the bar with id common_bar, and
 * its left view closes the screen.
 */
package com.belvezo.answer.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;

public class AboutIntroduceActivity extends BaseActivity implements
		View.OnClickListener {

	private View common_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_about_introduce);
		initView();
	}

	private void initView() {
		// This layout names its bar common_bar, unlike the top_bar id used by the sibling about
		// screens.
		common_bar = findViewById(R.id.common_bar);
		common_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		((TextView) common_bar.findViewById(R.id.tv_common_bar_title_name))
				.setText(R.string.ac_about_introduce_title_text);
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
