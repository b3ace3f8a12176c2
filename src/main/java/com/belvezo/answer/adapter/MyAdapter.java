/*
 * Hides the ShareSDK authorization page's title layout once the base onCreate has built it.
 */
package com.belvezo.answer.adapter;

import android.view.View;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class MyAdapter extends  AuthorizeAdapter {
	@Override
	public void onCreate() {
		super.onCreate();
		getTitleLayout().setVisibility(View.GONE);
	}
}
