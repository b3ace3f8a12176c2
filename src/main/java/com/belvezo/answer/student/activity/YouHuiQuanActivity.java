/*
 * Shows a coupon screen with three tabs for unused, expired and used coupons, each backed by its
 * own fragment class in a FragmentTabHost. initViews sets the header text and wires the back and
 * rules buttons to listener classes. It then builds one tab per fragment class, styles the tabs,
 * and hands tab changes to CouponTabChangeListener.
 */
package com.belvezo.answer.student.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.belvezo.answer.fragment.ExpiredCouponFragment;
import com.belvezo.answer.fragment.UnusedCouponFragment;
import com.belvezo.answer.fragment.UsedCouponFragment;
import com.belvezo.answer.student.R;

@SuppressLint("NewApi")
public class YouHuiQuanActivity extends FragmentActivity {
	private LayoutInflater inflater;
	FragmentTabHost tabHost;
	/**
	 * Parallel arrays indexed by tab position. fragmentClasses' length sets the tab count, so
	 * tabIcons and tabTitles must be at least as long.
	 */
	private Class fragmentClasses[] = { UnusedCouponFragment.class, ExpiredCouponFragment.class, UsedCouponFragment.class };
	private int[] tabIcons = { R.drawable.press, R.drawable.press_off, R.drawable.press_off };
	private String[] tabTitles = { "未使用", "已过期", "已使用" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wallet_activity);
		this.initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.tv_common_bar_title_name)).setText("优惠券");
		((TextView) findViewById(R.id.jifen_guize)).setText("使用规则");
		((TextView) findViewById(R.id.jifen_guize)).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_left).setOnClickListener(new CouponBackListener(this));
		findViewById(R.id.jifen_guize).setOnClickListener(new CouponRuleListener(this));
		int count = fragmentClasses.length;
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab so the host has the fragment manager and the container that
		// shows each tab's fragment.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for (int i = 0; i < count; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
			tabHost.addTab(tabSpec, fragmentClasses[i], null);
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.press_off);
			// Height is set in raw pixels, so it is 88 on every screen density.
			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 88;
		}
		// Runs once after all tabs exist, so the current tab (index 0 at this point) gets green
		// text and the press background. It also replaces the press_off background set in the
		// loop.
		updateTabStyles(tabHost);
		tabHost.setOnTabChangedListener(new CouponTabChangeListener(this));
	}

	@SuppressLint("NewApi")
	void updateTabStyles(FragmentTabHost fragmentTabHost) {
		// Colours each tab by whether it is the current one: the selected tab gets green text and
		// the press background, every other tab dark gray text and the tabwhite background.
		for (int i = 0; i < fragmentTabHost.getTabWidget().getChildCount(); i++) {
			View view = fragmentTabHost.getTabWidget().getChildAt(i);
			TextView tv = (TextView) view.findViewById(R.id.textview);
			if (fragmentTabHost.getCurrentTab() == i) {
				tv.setTextColor(getResources().getColor(R.color.green));
				view.setBackground(getResources().getDrawable(R.drawable.press));
			} else {
				tv.setTextColor(getResources().getColorStateList(android.R.color.darker_gray));
				view.setBackground(getResources().getDrawable(R.drawable.tabwhite));
			}
		}
	}

	private View createTabView(int index) {
		// Inflates presstab with no parent and fills its icon and label from the arrays at the
		// same index.
		View view = inflater.inflate(R.layout.presstab, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(tabIcons[index]);
		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(tabTitles[index]);
		return view;
	}
}
