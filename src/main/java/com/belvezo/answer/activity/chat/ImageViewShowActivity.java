/*
 * Shows one picture full screen with no title bar, loaded by Universal Image Loader from the
 * "pic_url" intent extra, with a default portrait as the loader's image options. A tap on the
 * picture or on the view around it closes the activity. Window flags go in before setContentView,
 * and initView binds tv_show before the picture is loaded into it.
 */
package com.belvezo.answer.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片展示
 */
public class ImageViewShowActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView tv_show;
	private View window_imageview_show;
	private ImageLoader mImageLoader;
	private DisplayImageOptions default_pic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android allows requestWindowFeature only before content is set, so this line must stay
		// above setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.chat_pic_popupwindows);
		initView();
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil
				.getListOptions(R.drawable.rooms_third_common_head_portrait);
		mImageLoader.displayImage(getIntent().getStringExtra("pic_url"),
				tv_show, default_pic);
		// This runs after the load is queued, so the zoom-in and zoom-out animations apply to the
		// transition into this screen.
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	private void initView() {
		tv_show = (ImageView) findViewById(R.id.tv_show);
		window_imageview_show = findViewById(R.id.window_imageview_show);
		window_imageview_show.setOnClickListener(this);
		tv_show.setOnClickListener(this);
	}

	/**
	 * 关闭
	 */
	private void window_imageview_show_click(View view) {
		finish();
	}

	/**
	 * 关闭
	 */
	private void tv_show_click(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Only these two ids are handled; a click from any other view does nothing.
		if (viewId == R.id.window_imageview_show) {
			window_imageview_show_click(v);
		} else if (viewId == R.id.tv_show) {
			tv_show_click(v);
		}
	}

}
