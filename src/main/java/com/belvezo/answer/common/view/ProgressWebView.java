/*
 * Draws a thin horizontal progress bar over the WebView's content and drives it from page-load
 * progress. The constructor builds the bar at full width and 2 dp high, adds it as a child view
 * and installs the inner chrome client, which feeds it each progress step. updateProgress applies
 * the same rule for callers outside that client. At 100 the bar is hidden, and any other value
 * shows it and sets its level.
 */
package com.belvezo.answer.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.belvezo.answer.resources.DrawableId;

import org.xutils.common.util.DensityUtil;

public class ProgressWebView extends WebView {
	private ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		// The -1 width is MATCH_PARENT. These must stay AbsoluteLayout params because
		// onScrollChanged casts them back to move the bar.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1,
				DensityUtil.dip2px(2.0f), 0, 0));
		Drawable drawable = getResources().getDrawable(
				DrawableId.webProgress);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient());
	}

	public class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				progressBar.setVisibility(GONE);
			} else {
				if (progressBar.getVisibility() == GONE) {
					progressBar.setVisibility(VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			// The base client is called after the bar is updated, so it still sees each progress
			// step.
			super.onProgressChanged(view, newProgress);
		}

	}

	public void updateProgress(int newProgress) {

		if (newProgress == 100) {
			progressBar.setVisibility(GONE);
		} else {
			if (progressBar.getVisibility() == GONE) {
				progressBar.setVisibility(VISIBLE);
			}
			progressBar.setProgress(newProgress);
		}

	}

	// Keeps the progress bar pinned to the top of the visible area while scrolling
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar
				.getLayoutParams();
		layoutParams.x = l;
		layoutParams.y = t;
		progressBar.setLayoutParams(layoutParams);
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
