/*
 * Builds a purchase screen with three tabs inside a FragmentTabHost: pending payment, purchased
 * and cancelled. Each tab is made from the same index of three parallel arrays: the fragment
 * class, the icon and the title. onCreate reads the display size first, and then initViews uses it
 * to pick the tab height. After all tabs are added, updateTabStyles colours the selected tab and
 * the rest, and a BuyTabChangeListener holding this activity is attached to tab changes. The back
 * button gets a BuyBackClickListener that is also given this activity.
 */
package com.belvezo.answer.student.activity.buy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.belvezo.answer.fragment.CancelledFragment;
import com.belvezo.answer.fragment.PaidFragment;
import com.belvezo.answer.fragment.PendingPayFragment;
import com.belvezo.answer.student.R;

@SuppressLint("NewApi")
public class BuyActivity extends FragmentActivity {
	WindowManager windowManager;
	@SuppressWarnings("deprecation")
	Display display;
	int screenWidth;
	int screenHeight;

	FragmentTabHost tabHost;
	/**
	 * Parallel to tabIcons and tabTitles, index for index. The tab loop runs over this array's
	 * length, so the other two arrays need at least as many entries.
	 */
	private Class[] fragmentClasses = { PendingPayFragment.class,
			PaidFragment.class, CancelledFragment.class };
	private int[] tabIcons = { R.drawable.press, R.drawable.press_off,
			R.drawable.press_off };
	private String[] tabTitles = { "待支付","已购买","已取消" };

	private LayoutInflater inflater;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.wallet_activity);

		windowManager = getWindowManager();
		display = windowManager.getDefaultDisplay();
		// Display.getWidth and getHeight are deprecated and return raw pixels. screenHeight is
		// what initViews reads to choose the tab height.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		initViews();

	}

	@SuppressWarnings("deprecation")
	private void initViews() {

		((TextView) findViewById(R.id.tv_common_bar_title_name))
				.setText("购买");

		((TextView) findViewById(R.id.jifen_guize)).setText("使用规则");

		findViewById(R.id.tv_left).setOnClickListener(
				new BuyBackClickListener(this));

		inflater = LayoutInflater.from(this);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must be called before any addTab call. Each tab's fragment is placed in the
		// realtabcontent container.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		int count = fragmentClasses.length;
		for (int i = 0; i < count; i++) {
			// The title doubles as the tab's tag, so the three titles must be distinct. The
			// indicator view comes from buildTabIndicator for the same index.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(
					buildTabIndicator(i));
			tabHost.addTab(tabSpec, fragmentClasses[i], null);

			// This background is only a starting value, because updateTabStyles replaces it for
			// every tab once the loop ends.
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.press_off);
			// Sets the height in pixels on the indicator's layout params. For example, a 1280 px
			// tall screen gets 88 and a 1920 px screen gets 120.
			if (screenHeight <= 1280) {
				tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 88;
			} else {
				tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 120;
			}

		}
		// Called once after all tabs exist, so the first tab (the current one by default) starts
		// highlighted.
		updateTabStyles(tabHost);
		tabHost.setOnTabChangedListener(new BuyTabChangeListener(this));
	}

	@SuppressLint("NewApi")
	void updateTabStyles(FragmentTabHost tabHost) {

		// Checks every indicator against the current tab. The selected one gets green text and the
		// press background, and all others get dark gray text and the tabwhite background.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View v = tabHost.getTabWidget().getChildAt(i);
			// Relies on each indicator being the presstab layout built by buildTabIndicator, which
			// contains the textview id.
			TextView textView = (TextView) v.findViewById(R.id.textview);
			if (tabHost.getCurrentTab() == i) {
				// Selected tab
				textView.setTextColor(getResources().getColor(R.color.green));
				v.setBackground(getResources().getDrawable(R.drawable.press));
			} else {
				// Unselected tabs
				textView.setTextColor(getResources().getColorStateList(
						android.R.color.darker_gray));
				v.setBackground(getResources().getDrawable(R.drawable.tabwhite));

			}
		}
	}

	private View buildTabIndicator(int index) {
		// The view is inflated with no parent, so the tab widget supplies its layout params when
		// the tab is added, and initViews then adjusts their height.
		View view = inflater.inflate(R.layout.presstab, null);
		((ImageView) view.findViewById(R.id.imageview))
				.setImageResource(tabIcons[index]);
		((TextView) view.findViewById(R.id.textview)).setText(tabTitles[index]);

		return view;
	}
}
