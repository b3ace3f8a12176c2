/*
 * Wallet balance screen with two fragment tabs, income and expense, in a FragmentTabHost. onCreate
 * reads the display size, then initTabs builds one tab per entry of three parallel arrays, sizes
 * each tab by screen height and applies styles. Later tab switches go to a TabChangeListener given
 * this activity. updateTabStyles recolours every tab from the host's current tab, so it can be
 * rerun after a switch.
 */
package com.belvezo.answer.student.activity;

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

import com.belvezo.answer.fragment.ExpenseFragment;
import com.belvezo.answer.fragment.IncomeFragment;
import com.belvezo.answer.student.R;

@SuppressLint("NewApi")
public class Activity_wallet extends FragmentActivity {

	WindowManager windowManager;
	Display display;
	int screenWidth, screenHeight;
	FragmentTabHost tabHost;
	private LayoutInflater inflater;
	/**
	 * fragmentClasses, tabIcons and tabTitles are indexed together by tab position. The loop
	 * counts by fragmentClasses, so the other two arrays must be at least as long or indexing
	 * throws.
	 */
	private Class fragmentClasses[] = { IncomeFragment.class, ExpenseFragment.class };
	private int[] tabIcons = { R.drawable.press, R.drawable.press_off };
	/**
	 * Titles double as tab tags, which identify tabs in the host, so they must stay distinct.
	 */
	private String tabTitles[] = { "收入明细", "支出明细" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wallet_activity);

		windowManager = getWindowManager();
		display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		// Read before initTabs because the tab height below depends on it; the values are in
		// pixels.
		screenHeight = display.getHeight();
		initTabs();
	}

	private void initTabs() {
        TextView title = (TextView) findViewById(R.id.tv_common_bar_title_name);
		title.setText("钱包余额");
		findViewById(R.id.tv_left).setOnClickListener(new BackClickListener(this));
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab; realtabcontent is the container the tab fragments are
		// placed into.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		int count = fragmentClasses.length;
		for (int i = 0; i < count; i++) {
			// Create a tab spec
			TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
			// Add the tab spec to the tab widget
			tabHost.addTab(spec, fragmentClasses[i], null);
			// Set the background resource for the tab header indicator
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.press_off);
			// Heights are raw pixels: a display 1280 pixels high gets 88-pixel tabs, while one
			// 1920 pixels high gets 120.
			if (screenHeight <= 1280) {
				tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 88;
			} else {
				tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 120;
			}
		}
		// Set the style for all tabs
		updateTabStyles(tabHost);

		// The press_off backgrounds set in the loop are already replaced for every tab by
		// updateTabStyles, and later tab changes go to this listener.
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}

	@SuppressLint("NewApi")
	void updateTabStyles(FragmentTabHost host) {
		// Walks the widget's actual children rather than the arrays, so the loop covers whatever
		// tabs currently exist.
		for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
			View tabView = host.getTabWidget().getChildAt(i);
			TextView tv = (TextView) tabView.findViewById(R.id.textview);

			// The selected tab gets green text and the press background; every other tab gets gray
			// text and tabwhite.
			if (host.getCurrentTab() == i) {
				tv.setTextColor(getResources().getColor(R.color.green));
				tabView.setBackground(getResources().getDrawable(R.drawable.press));
			} else {
				tv.setTextColor(getResources().getColorStateList(android.R.color.darker_gray));
				tabView.setBackground(getResources().getDrawable(R.drawable.tabwhite));
			}
		}
	}

	private View createTabView(final int pos) {
		// Inflated without a parent; the tab host attaches it as the indicator. The presstab
		// layout must contain imageview and textview ids, and updateTabStyles looks up textview
		// again.
		View view = inflater.inflate(R.layout.presstab, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(tabIcons[pos]);
		TextView tv = (TextView) view.findViewById(R.id.textview);
		tv.setText(tabTitles[pos]);
		return view;
	}

}
