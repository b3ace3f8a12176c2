/*
 * Hosts three content fragments in a swipeable ViewPager, with three tab labels and a back button
 * above it. onCreate sets the layout and runs xUtils view injection. initViews then builds the
 * fragments and the adapter, and initListeners attaches tab, back and page-change listeners, each
 * of which receives this activity. The back key finishes the activity from dispatchKeyEvent.
 */
package com.belvezo.answer.student.activity.meirituison;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.fragment.BaseFragment;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.fragment.GoodTextFragment;
import com.belvezo.answer.student.fragment.YuYinFragment;
import com.belvezo.answer.student.fragment.ZhiboFragment;
import com.belvezo.answer.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

public class MeirijingcaiListActivity extends FragmentActivity
{

	/**
	 * Static handle set to the newest instance in onCreate, so other classes can reach this
	 * activity without holding a reference themselves.
	 */
	public static Context context = null;
	private LinkedList<String> pendingItems = new LinkedList<String>();

	public static final int REQUEST_DELAY = 1000;
	public static final int REQUEST_CODE = 200;

	private RelativeLayout backLayout;

	private BaseFragment fragmentOne, yuYinFragment, fragmentThree;

	private long lastTimeMillis;

	private MeirijingcaiPagerAdapter pagerAdapter;

	private FragmentManager fragmentManager;

	ViewPager viewPager;

	private int tabIndex = 0;

	TextView tingjiangTab, zhiboTab, goodTab;

	private SharedPrefs userHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mrjc);
		context = this;

		// Runs after setContentView, so the injector works against the inflated layout.
		x.view().inject(this);

		fragmentManager = getSupportFragmentManager();

		// initViews must run first: the listeners are attached to the tab views and pager it looks
		// up, which are still null before it runs.
		initViews();
		initListeners();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	private int pageIndex = 0;
	private boolean dataLoaded = false, loadingMore = false, refreshing = false, firstLoad = true;

	private void initViews()
	{

		tingjiangTab = (TextView) findViewById(R.id.tv_mrjc_tingjiang);
		zhiboTab = (TextView) findViewById(R.id.tv_mrjc_zhibo);
		goodTab = (TextView) findViewById(R.id.tv_mrjc_goodtext);

		backLayout = (RelativeLayout) findViewById(R.id.iv_mrjc_back);
		fragmentOne = new GoodTextFragment();

		yuYinFragment = new YuYinFragment();

		fragmentThree = new ZhiboFragment();
		fragmentManager = getSupportFragmentManager();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Page positions are 0 Zhibo, 1 YuYin and 2 GoodText; the pager opens on position 0.
		List<Fragment> fs = new ArrayList<Fragment>();

		fs.add(fragmentThree);
		fs.add(yuYinFragment);
		fs.add(fragmentOne);

		pagerAdapter = new MeirijingcaiPagerAdapter(getSupportFragmentManager(), fs);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// With three pages, a limit of two keeps every fragment attached, since the other two are
		// always at most two positions away.
		viewPager.setOffscreenPageLimit(2);

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// The key check ignores the action, so both the press and the release of back call finish;
		// the event is still passed to super afterwards.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}
		return super.dispatchKeyEvent(event);
	}

	private void initListeners()
	{
		zhiboTab.setOnClickListener(new ZhiboTabClickListener(this));
		tingjiangTab.setOnClickListener(new TingjiangTabClickListener(this));
		goodTab.setOnClickListener(new GoodTextTabClickListener(this));
		backLayout.setOnClickListener(new BackClickListener(this));

		viewPager.addOnPageChangeListener(new PagerChangeListener(this));
	}

	/**
	 * 每日精彩Adapter
	 */
	class MeirijingcaiPagerAdapter extends FragmentPagerAdapter
	{
		private List<Fragment> pages;

		public MeirijingcaiPagerAdapter(FragmentManager fm, List<Fragment> pages)
		{
			super(fm);
			// The adapter keeps the caller's list itself, so getCount and getItem follow any
			// change made to that list.
			this.pages = pages;
		}

		@Override
		public Fragment getItem(int position)
		{
			return pages.get(position);
		}

		@Override
		public int getCount()
		{
			return pages.size();
		}

		public MeirijingcaiPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}
	}

}
