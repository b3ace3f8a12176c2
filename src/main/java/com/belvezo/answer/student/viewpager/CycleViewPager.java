/*
 * A Fragment that shows a row of ImageViews in a BaseViewPager with one dot indicator per real
 * page, optional wraparound looping and optional timed auto-advance. onCreateView inflates the
 * layout and creates the handler. setData then fills imageViews, builds the dots, installs
 * CyclePagerAdapter and selects the first page. onPageSelected maps the pager index to a dot and
 * remaps the padding pages, and onPageScrollStateChanged jumps to that remapped page once
 * scrolling settles. setData and setAutoPlay touch views and the handler, so they must run after
 * onCreateView, and looping must be set before setData because the dot count is fixed there.
 */
package com.belvezo.answer.student.viewpager;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvezo.answer.student.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "NewApi", "ResourceAsColor" })
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {
	
	private BaseViewPager parentViewPager;
	// The adapter reads this list directly, so getCount and the pages always reflect its current
	// contents.
	List<ImageView> imageViews = new ArrayList<ImageView>();
	private ImageView[] indicators;
	BaseViewPager viewPager;
	private CyclePagerAdapter pagerAdapter;
	BaseHandler handler;
	private LinearLayout indicatorLayout;
	private RelativeLayout contentLayout;

	int delayTime = 3500;	//轮播图片切换时间

	OnItemClickListener itemClickListener;
	List<CycleItem> items;

	// In looping mode this holds the real pager index after wraparound, never a padding page once
	// onPageSelected has run.
	int currentPosition = 0;		//当前帧
	boolean scrolling = false;		//是否正在滚动
	private boolean looping = false;	//是否循环显示
	boolean autoPlay = false;			//是否自动轮播
	long lastTouchTime = 0;
	int messageStart = 100;
	int messageStop = 101;
	// Posted on the handler by setAutoPlay with delayTime as the delay.
	final Runnable autoPlayTask = new AutoPlayTask(this);
	
	private Button startButton;
	
	WindowManager windowManager;
	private int screenHeight;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_contet, null);
		
		// 获取整个屏幕的大小
		windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE); 
		
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		startButton = (Button) view.findViewById(R.id.start_kuaida);
		viewPager = (BaseViewPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		contentLayout = (RelativeLayout) view.findViewById(R.id.layout_viewager_content);

		startButton.setOnClickListener(new StartClickListener(this));

		handler = new AutoPlayHandler(this, getActivity());
		
		return view;
	}
	
	public void setData(List<ImageView> views, List<CycleItem> cycleItems, OnItemClickListener onItemClickListener) {
		setData(views, cycleItems, onItemClickListener, 0);
	}
	
	//设置显示的数据内容
	public void setData(List<ImageView> views, List<CycleItem> cycleItems, OnItemClickListener onItemClickListener, int index) {
		this.itemClickListener = onItemClickListener;
		items = cycleItems;
		
		// The list is cleared before the empty check, so an empty input leaves the adapter with
		// zero pages and the old dots still in place.
		imageViews.clear();
		if (views.size() == 0) {
			return;
		}

		for (ImageView view : views) {
			imageViews.add(view);
		}
		int num = views.size();
		indicators = new ImageView[num];

		// 循环显示时首尾各多一页，不计入指示器
		if (looping) {
			// In looping mode the first and last views are padding copies, so 5 views give 3 dots.
			indicators = new ImageView[num - 2];
		}

		indicatorLayout.removeAllViews();
		for (int i = 0; i < indicators.length; i++) {
			// 通过inflate方法从上面定义好的xml文件view_cycle_viewpager_indicator中添加ImageView
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_indicator, null);
			indicators[i] = (ImageView) view.findViewById(R.id.image_indicator);
			indicatorLayout.addView(view);
		}

		// Built after imageViews is filled, because getCount reads that list.
		pagerAdapter = new CyclePagerAdapter();

		updateIndicator(0);
				
		// Keeps up to 3 pages on each side attached, so most ImageViews are not removed and
		// re-added while swiping.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);

		// The range check uses the full view count, padding included, before the looping shift
		// below.
		if (index < 0 || index >= views.size()) {
			index = 0;
		}

		// Shifts past the leading padding page, so in looping mode index 0 opens pager page 1.
		if (looping) {
			index = index + 1;
		}

		viewPager.setCurrentItem(index);
	}
	
	public void layoutIndicators() {
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
	
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Places the dots a sixth of the screen height up, less 30 px; on a 1920 px tall screen
		// that is 290 px.
		params.bottomMargin = (screenHeight/6 - 30);

		indicatorLayout.setLayoutParams(params);
	}

	//设置是否循环显示
	public void setLooping(boolean value) {
		looping = value;
	}

	//判断是否循环
	public boolean isLooping() {
		return looping;
	}

	//设置是否自动轮播
	public void setAutoPlay(boolean value) {

		autoPlay = value;
		// Any call turns looping on, even with false, so it should come before setData for the dot
		// count to include the padding pages.
		looping = true;

		if (value) {
			// Requires onCreateView to have run, since handler is created there.
			handler.postDelayed(autoPlayTask, delayTime);
		}
	}

	//判断是否为自动轮播
	public boolean isAutoPlay() {
		return autoPlay;
	}
	
	//填满父窗体
	public void fillParent() {
		// Requires the fragment's view to exist and already have layout params.
		this.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		refresh();
	}

	//设置轮播图片的切换时间
	public void setDelayTime(int millis) {
		delayTime = millis;
	}

	//刷新图片
	public void refresh() {
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}

	public void hideContent() {
		contentLayout.setVisibility(View.GONE);
	}
	
	public BaseViewPager getViewPager() {
		return viewPager;
	}

	class CyclePagerAdapter extends PagerAdapter {

		private CyclePagerAdapter() {
		}

		@Override
		public int getCount() {
			return imageViews.size();
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			collection.removeView((View)view);
		}
		@Override
		public Object instantiateItem (ViewGroup collection,int position){
			return createItemView(collection, position);
        }

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes every page get rebuilt on notifyDataSetChanged, which
			// is what refresh relies on.
			return POSITION_NONE;
		}

		public View createItemView(ViewGroup container, final int position) {
			// The ImageView itself is the page object, which is why isViewFromObject compares by
			// identity.
			ImageView view = imageViews.get(position);
			if (itemClickListener != null) {
				view.setOnClickListener(new ItemClickListener(CycleViewPager.this));
			}

			container.addView(view);
			return view;
		}
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// 1 is the dragging state; 0 below is idle.
		if (arg0 == 1) {
			scrolling = true;
		} else {
			if (arg0 == 0) {
				if (parentViewPager != null) {
					parentViewPager.setScrollEnabled(true);
				}
				
				lastTouchTime = System.currentTimeMillis();
				// Jumps without animation to the remapped page, so after swiping onto a padding
				// page the pager silently lands on the matching real page.
				viewPager.setCurrentItem(currentPosition, false);
			}
			scrolling = false;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	//当前帧
	@Override
	public void onPageSelected(int index) {
		// count is the last pager index; with 5 views it is 4.
		int count = imageViews.size() - 1;
		this.currentPosition = index;
		// With 5 views, landing on page 0 remaps to page 3 and landing on page 4 remaps to page 1,
		// so the two padding pages mirror the opposite ends.
		if (looping) {
			if (index == 0) {
				this.currentPosition = count - 1;
			} else if (index == count) {
				this.currentPosition = 1;
			}
			// Drops the leading padding page, so pager page 1 lights dot 0.
			index = this.currentPosition - 1;
		}
		updateIndicator(index);
	}

	//设置是否滑动
	public void setSwipeEnabled(boolean value) {
		viewPager.setScrollEnabled(value);
	}

	public int getCurrentPosition() {
		return currentPosition;
	}
	
	public interface OnItemClickListener {
		void onItemClick(CycleItem item, int position, View view);
	}
	
	@SuppressLint("ResourceAsColor")
	private void updateIndicator(int index) {
		// Every dot is reset to gray first, so exactly one dot is highlighted afterwards.
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(R.drawable.dot_gray);
			indicators[i].setVisibility(View.VISIBLE);
		}
		if (indicators.length > index) {
			indicators[index].setBackgroundResource(R.drawable.dot);
		}
		indicators[index].setVisibility(View.VISIBLE);
	}

	// Stops the given outer pager from intercepting touches, so drags reach this carousel;
	// onPageScrollStateChanged turns the stored parentViewPager back on when idle.
	public void lockPager(BaseViewPager parent) {
		if (parent != null) {
			parent.setScrollEnabled(false);
		}
	}
}
