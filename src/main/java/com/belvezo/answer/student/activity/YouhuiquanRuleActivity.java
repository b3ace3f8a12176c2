/*
 * Shows one of two rule pages, picked by the "flag" string extra of the launching intent. A value
 * of "1" loads the coupon rules layout and its title, and "0" loads the points rules layout and
 * its title. The title bar's left button closes the screen.
 */
package com.belvezo.answer.student.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.student.R;

/**
 * 优惠券规则
 */

public class YouhuiquanRuleActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The window feature has to be requested before setContentView, because the Android window
		// is fixed once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    //加载布局
		if(getIntent().getStringExtra("flag").equals("1"))
		{
			setContentView(R.layout.activity_youhuiquan_rule);
		}
		if(getIntent().getStringExtra("flag").equals("0"))
		{
			setContentView(R.layout.jifenrule);
		}
		
		// Runs after the layout is set, because it looks up the title and back views inside
		// whichever layout was just loaded.
		initTitleBar();
	}
	
	 //标题栏初始化
	private void initTitleBar() {
		if(getIntent().getStringExtra("flag").equals("1"))
		{
			((TextView) findViewById(R.id.tv_common_bar_title_name)).setText("优惠券使用规则");
		}
		if(getIntent().getStringExtra("flag").equals("0"))
		{
			((TextView) findViewById(R.id.tv_common_bar_title_name)).setText("积分规则");
		}
		
		// The click goes to this activity's onClick, which finishes the screen.
		findViewById(R.id.tv_left).setOnClickListener(this);;//通过id找到按钮
	}


	@Override
	public void onClick(View v) {
		// Only the title bar's left button is handled here, and any other view id does nothing.
		switch(v.getId()){
		   case R.id.tv_left:
			   finish();
			   break;
			default:
				break;
		}
		
	}
}
