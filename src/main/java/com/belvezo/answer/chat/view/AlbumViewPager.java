/*
 * Pages through a list of image URLs, each page a MatrixImageView filled by Universal Image Loader
 * with a placeholder drawable. Every page's image view gets this pager as its SwipeLock, so the
 * image can stop the pager from taking touches. The ImageListener from setListener is handed only
 * to pages built after it is set. The inner adapter can drop a page and report the new position
 * text.
 */
package com.belvezo.answer.chat.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvezo.answer.AppResources;
import com.belvezo.answer.utils.ImageOptionsFactory;

import java.util.List;

public class AlbumViewPager extends ViewPager implements MatrixImageView.SwipeLock {
	public static final String TAG = "AlbumViewPager";
	private boolean swipeLocked = false;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	private MatrixImageView.ImageListener listener;

	public AlbumViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		displayOptions = ImageOptionsFactory
				.createDisplayOptions(AppResources.DrawableId.image_placeholder);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// Returning false leaves the gesture with the child page instead of starting a page drag.
		if (swipeLocked) {
			return false;
		} else {
			return super.onInterceptTouchEvent(arg0);
		}
	}

	@Override
	public void lockSwipe() {
		swipeLocked = true;
	}

	@Override
	public void unlockSwipe() {
		swipeLocked = false;
	}

	public void setListener(MatrixImageView.ImageListener listener) {
		this.listener = listener;
	}

	public class AlbumPagerAdapter extends PagerAdapter {
		private List<String> items;

		public AlbumPagerAdapter(List<String> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// Inflated with no parent, so it is added to the container by hand on the next line.
			View view = inflater.inflate(AppResources.LayoutId.album_pager_item, null);
			container.addView(view);
			MatrixImageView imageView = (MatrixImageView) view
					.findViewById(AppResources.ViewId.album_image);
			imageView.setSwipeLock(AlbumViewPager.this);
			imageView.setImageListener(listener);
			String url = items.get(position);
			imageLoader.displayImage(url, imageView,
					displayOptions);
			view.setTag(url);
			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager destroy and rebuild every page on
			// notifyDataSetChanged, which lets removePage refresh the display.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key.
			return arg0 == arg1;
		}

		/**
		 * Returns the 1-based current position over the remaining count, e.g. "2/2" if page index
		 * 1 is current after removing one of three, "0/0" when none remain, or null if the stored
		 * entry is null. The list given to the constructor is kept by reference, so the caller's
		 * list shrinks too.
		 */
		public String removePage(int position) {
			String strIndex = null;
			String key = items.get(position);
			if (key != null) {
				// Removes by value, so with duplicate URLs the first equal entry goes, which may
				// not be the one at position.
				items.remove(key);
				notifyDataSetChanged();
				// Read after notifyDataSetChanged so it reflects the pager's adjusted page.
				position = getCurrentItem();
				if (items.size() > 0) {
					strIndex = new StringBuilder(String.valueOf(position + 1))
							.append("/").append(items.size()).toString();
				} else {
					strIndex = "0/0";
				}
			}
			return strIndex;
		}
	}
}
