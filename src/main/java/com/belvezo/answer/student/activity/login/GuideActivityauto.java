/*
 * Shows a full-screen, auto-playing, looping slideshow of four bundled drawable images inside a
 * CycleViewPager fragment. onCreate configures the shared ImageLoader first. initPages then turns
 * the four drawable URIs into GuideItem records and a padded list of ImageViews. initViewPager
 * hands both lists and the click listener to the pager fragment. The view list carries one extra
 * copy at each end, so it holds the item count plus two.
 */
package com.belvezo.answer.student.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.viewpager.CycleItem;
import com.belvezo.answer.student.viewpager.CycleViewPager;
import com.belvezo.answer.student.viewpager.GuideItem;
import com.belvezo.answer.student.viewpager.ImageViewFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivityauto extends Activity{
	CycleViewPager cycleViewPager;
	LinearLayout lineLayout;
	/**
	 * Pages for the pager, padded for wrap-around: with photos A to D it ends as D, A, B, C, D, A,
	 * six views for four items.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<CycleItem> guideItems = new ArrayList<CycleItem>();

	/**
	 * Each resource id is turned into a drawable-scheme URI string, so bundled images go through
	 * the same image loader path as any other URI.
	 */
	String photoUrlA = ImageDownloader.Scheme.DRAWABLE.wrap(String
			.valueOf(R.drawable.guide_photo_a));
	String photoUrlB = ImageDownloader.Scheme.DRAWABLE.wrap(String
			.valueOf(R.drawable.guide_photo_b));
	String photoUrlC = ImageDownloader.Scheme.DRAWABLE.wrap(String
			.valueOf(R.drawable.guide_photo_c));
	String photoUrlD = ImageDownloader.Scheme.DRAWABLE.wrap(String
			.valueOf(R.drawable.guide_photo_d));
	private String[] photoUrls = new String[] { photoUrlA, photoUrlB,
			photoUrlC, photoUrlD };
	private CycleViewPager.OnItemClickListener pageListener = new GuidePageClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide_main);
		initImageLoader();
		initPages();
		initViewPager();
	}

	private void initPages() {
		// One GuideItem per URI, in array order; titles carry the index, so the third reads
		// 图片-->2.
		for (int i = 0; i < photoUrls.length; i++) {
			GuideItem info = new GuideItem();
			info.setUrl((photoUrls[i]));
			info.setTitle("图片-->" + i);
			guideItems.add(info);
		}

		// 将最后一个ImageView添加进来
		imageViews.add(ImageViewFactory
				.createImageView(this, guideItems.get(guideItems.size() - 1).getUrl()));
		for (int i = 0; i < guideItems.size(); i++) {
			imageViews.add(ImageViewFactory.createImageView(this, guideItems.get(i).getUrl()));
		}
		// 将第一个ImageView添加进来
		imageViews.add(ImageViewFactory.createImageView(this, guideItems.get(0).getUrl()));
	}

	@SuppressLint("NewApi")
	private void initViewPager() {
		// The cast expects activity_guide_main to hold a CycleViewPager fragment under this id; if
		// none is found, the next call throws.
		cycleViewPager = (CycleViewPager) getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_conten);
		lineLayout = (LinearLayout) findViewById(R.id.line);
		cycleViewPager.setLooping(true);
		cycleViewPager.setData(imageViews, guideItems, pageListener);
		cycleViewPager.setAutoPlay(true);
		cycleViewPager.setDelayTime(3500);
		cycleViewPager.layoutIndicators();
		lineLayout.setVisibility(View.VISIBLE);
	}

	private void initImageLoader() {
		// Every display falls back to guide_photo_a while loading, for an empty URI, or on
		// failure, and decoded bitmaps are kept in memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.guide_photo_a).showImageForEmptyUri(R.drawable.guide_photo_a)
				.showImageOnFail(R.drawable.guide_photo_a).cacheInMemory(true).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.defaultDisplayImageOptions(options)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
}
