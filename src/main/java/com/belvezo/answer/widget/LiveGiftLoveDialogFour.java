/*
 * Animates 97 views carrying one bitmap from their own places to matching target views, all at
 * once, and reports when the whole run is over. A caller binds the views with setImageBitmap, may
 * register a GiftListener with setOnComplete, and then calls startAnim. startAnim calls methods on
 * the bound fields directly, so it depends on setImageBitmap having run first. All view work goes
 * through the handler by message code: 0 launches the 97 animations, 1 clears one finished view's
 * animation, and 2 reports completion. The handler, the animation listeners and short-lived
 * background threads share the position counter, the isFirst flag and the listener field.
 */
package com.belvezo.answer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.belvezo.answer.R;

/**
 * 礼物动画：每个 img 视图从自身位置平移并渐显到对应 image 视图的位置，
 * 全部 97 个动画结束后回调 GiftListener。
 */

public class LiveGiftLoveDialogFour {

	 /**
	  * The number of animations that have ended in the current run. It is reset to 0 when the run
	  * completes, whether or not a completion listener is set.
	  */
	 private int position = 0;
	/**
	 * Looks up every moving view (img prefix) and every target view (image prefix) in the
	 * activity's current content by resource id, and keeps the references in the fields below. It
	 * must run after the activity's layout is set and before startAnim. A missing id leaves its
	 * field null, because findViewById returns null for an unknown id. Calling it again rebinds
	 * all 194 fields.
	 */
	public void setImageBitmap(Activity mActivity) {

		image5201 = (MyImageView) mActivity.findViewById(R.id.image5201);
		img5201 = (MyImageView) mActivity.findViewById(R.id.img5201);
		image5202 = (MyImageView) mActivity.findViewById(R.id.image5202);
		img5202 = (MyImageView) mActivity.findViewById(R.id.img5202);
		image5203 = (MyImageView) mActivity.findViewById(R.id.image5203);
		img5203 = (MyImageView) mActivity.findViewById(R.id.img5203);
		image5204 = (MyImageView) mActivity.findViewById(R.id.image5204);
		img5204 = (MyImageView) mActivity.findViewById(R.id.img5204);
		image5205 = (MyImageView) mActivity.findViewById(R.id.image5205);
		img5205 = (MyImageView) mActivity.findViewById(R.id.img5205);
		image5206 = (MyImageView) mActivity.findViewById(R.id.image5206);
		img5206 = (MyImageView) mActivity.findViewById(R.id.img5206);
		image5207 = (MyImageView) mActivity.findViewById(R.id.image5207);
		img5207 = (MyImageView) mActivity.findViewById(R.id.img5207);
		image5208 = (MyImageView) mActivity.findViewById(R.id.image5208);
		img5208 = (MyImageView) mActivity.findViewById(R.id.img5208);
		image5209 = (MyImageView) mActivity.findViewById(R.id.image5209);
		img5209 = (MyImageView) mActivity.findViewById(R.id.img5209);
		
		image52010 = (MyImageView) mActivity.findViewById(R.id.image52010);
		img52010 = (MyImageView) mActivity.findViewById(R.id.img52010);
		image52011 = (MyImageView) mActivity.findViewById(R.id.image52011);
		img52011 = (MyImageView) mActivity.findViewById(R.id.img52011);
		image52012 = (MyImageView) mActivity.findViewById(R.id.image52012);
		img52012 = (MyImageView) mActivity.findViewById(R.id.img52012);
		image52013 = (MyImageView) mActivity.findViewById(R.id.image52013);
		img52013 = (MyImageView) mActivity.findViewById(R.id.img52013);
		image52014 = (MyImageView) mActivity.findViewById(R.id.image52014);
		img52014 = (MyImageView) mActivity.findViewById(R.id.img52014);
		image52015 = (MyImageView) mActivity.findViewById(R.id.image52015);
		img52015 = (MyImageView) mActivity.findViewById(R.id.img52015);
		image52016 = (MyImageView) mActivity.findViewById(R.id.image52016);
		img52016 = (MyImageView) mActivity.findViewById(R.id.img52016);
		image52017 = (MyImageView) mActivity.findViewById(R.id.image52017);
		img52017 = (MyImageView) mActivity.findViewById(R.id.img52017);
		image52018 = (MyImageView) mActivity.findViewById(R.id.image52018);
		img52018 = (MyImageView) mActivity.findViewById(R.id.img52018);
		image52019 = (MyImageView) mActivity.findViewById(R.id.image52019);
		img52019 = (MyImageView) mActivity.findViewById(R.id.img52019);
		
		image52020 = (MyImageView) mActivity.findViewById(R.id.image52020);
		img52020 = (MyImageView) mActivity.findViewById(R.id.img52020);
		image52021 = (MyImageView) mActivity.findViewById(R.id.image52021);
		img52021 = (MyImageView) mActivity.findViewById(R.id.img52021);
		image52022 = (MyImageView) mActivity.findViewById(R.id.image52022);
		img52022 = (MyImageView) mActivity.findViewById(R.id.img52022);
		image52023 = (MyImageView) mActivity.findViewById(R.id.image52023);
		img52023 = (MyImageView) mActivity.findViewById(R.id.img52023);
		image52024 = (MyImageView) mActivity.findViewById(R.id.image52024);
		img52024 = (MyImageView) mActivity.findViewById(R.id.img52024);
		image52025 = (MyImageView) mActivity.findViewById(R.id.image52025);
		img52025 = (MyImageView) mActivity.findViewById(R.id.img52025);
		image52026 = (MyImageView) mActivity.findViewById(R.id.image52026);
		img52026 = (MyImageView) mActivity.findViewById(R.id.img52026);
		image52027 = (MyImageView) mActivity.findViewById(R.id.image52027);
		img52027 = (MyImageView) mActivity.findViewById(R.id.img52027);
		image52028 = (MyImageView) mActivity.findViewById(R.id.image52028);
		img52028 = (MyImageView) mActivity.findViewById(R.id.img52028);
		image52029 = (MyImageView) mActivity.findViewById(R.id.image52029);
		img52029 = (MyImageView) mActivity.findViewById(R.id.img52029);
		
		image52030 = (MyImageView) mActivity.findViewById(R.id.image52030);
		img52030 = (MyImageView) mActivity.findViewById(R.id.img52030);
		image52031 = (MyImageView) mActivity.findViewById(R.id.image52031);
		img52031 = (MyImageView) mActivity.findViewById(R.id.img52031);
		image52032 = (MyImageView) mActivity.findViewById(R.id.image52032);
		img52032 = (MyImageView) mActivity.findViewById(R.id.img52032);
		image52033 = (MyImageView) mActivity.findViewById(R.id.image52033);
		img52033 = (MyImageView) mActivity.findViewById(R.id.img52033);
		image52034 = (MyImageView) mActivity.findViewById(R.id.image52034);
		img52034 = (MyImageView) mActivity.findViewById(R.id.img52034);
		image52035 = (MyImageView) mActivity.findViewById(R.id.image52035);
		img52035 = (MyImageView) mActivity.findViewById(R.id.img52035);
		image52036 = (MyImageView) mActivity.findViewById(R.id.image52036);
		img52036 = (MyImageView) mActivity.findViewById(R.id.img52036);
		image52037 = (MyImageView) mActivity.findViewById(R.id.image52037);
		img52037 = (MyImageView) mActivity.findViewById(R.id.img52037);
		image52038 = (MyImageView) mActivity.findViewById(R.id.image52038);
		img52038 = (MyImageView) mActivity.findViewById(R.id.img52038);
		image52039 = (MyImageView) mActivity.findViewById(R.id.image52039);
		img52039 = (MyImageView) mActivity.findViewById(R.id.img52039);
		
		image52040 = (MyImageView) mActivity.findViewById(R.id.image52040);
		img52040 = (MyImageView) mActivity.findViewById(R.id.img52040);
		image52041 = (MyImageView) mActivity.findViewById(R.id.image52041);
		img52041 = (MyImageView) mActivity.findViewById(R.id.img52041);
		image52042 = (MyImageView) mActivity.findViewById(R.id.image52042);
		img52042 = (MyImageView) mActivity.findViewById(R.id.img52042);
		image52043 = (MyImageView) mActivity.findViewById(R.id.image52043);
		img52043 = (MyImageView) mActivity.findViewById(R.id.img52043);
		image52044 = (MyImageView) mActivity.findViewById(R.id.image52044);
		img52044 = (MyImageView) mActivity.findViewById(R.id.img52044);
		image52045 = (MyImageView) mActivity.findViewById(R.id.image52045);
		img52045 = (MyImageView) mActivity.findViewById(R.id.img52045);
		image52046 = (MyImageView) mActivity.findViewById(R.id.image52046);
		img52046 = (MyImageView) mActivity.findViewById(R.id.img52046);
		image52047 = (MyImageView) mActivity.findViewById(R.id.image52047);
		img52047 = (MyImageView) mActivity.findViewById(R.id.img52047);
		image52048 = (MyImageView) mActivity.findViewById(R.id.image52048);
		img52048 = (MyImageView) mActivity.findViewById(R.id.img52048);
		image52049 = (MyImageView) mActivity.findViewById(R.id.image52049);
		img52049 = (MyImageView) mActivity.findViewById(R.id.img52049);
		
		image52050 = (MyImageView) mActivity.findViewById(R.id.image52050);
		img52050 = (MyImageView) mActivity.findViewById(R.id.img52050);
		image52051 = (MyImageView) mActivity.findViewById(R.id.image52051);
		img52051 = (MyImageView) mActivity.findViewById(R.id.img52051);
		image52052 = (MyImageView) mActivity.findViewById(R.id.image52052);
		img52052= (MyImageView) mActivity.findViewById(R.id.img52052);
		image52053 = (MyImageView) mActivity.findViewById(R.id.image52053);
		img52053 = (MyImageView) mActivity.findViewById(R.id.img52053);
		image52054 = (MyImageView) mActivity.findViewById(R.id.image52054);
		img52054 = (MyImageView) mActivity.findViewById(R.id.img52054);
		image52055 = (MyImageView) mActivity.findViewById(R.id.image52055);
		img52055 = (MyImageView) mActivity.findViewById(R.id.img52055);
		image52056 = (MyImageView) mActivity.findViewById(R.id.image52056);
		img52056 = (MyImageView) mActivity.findViewById(R.id.img52056);
		image52057 = (MyImageView) mActivity.findViewById(R.id.image52057);
		img52057 = (MyImageView) mActivity.findViewById(R.id.img52057);
		image52058 = (MyImageView) mActivity.findViewById(R.id.image52058);
		img52058 = (MyImageView) mActivity.findViewById(R.id.img52058);
		image52059 = (MyImageView) mActivity.findViewById(R.id.image52059);
		img52059 = (MyImageView) mActivity.findViewById(R.id.img52059);
		
		image52060 = (MyImageView) mActivity.findViewById(R.id.image52060);
		img52060 = (MyImageView) mActivity.findViewById(R.id.img52060);
		image52061 = (MyImageView) mActivity.findViewById(R.id.image52061);
		img52061 = (MyImageView) mActivity.findViewById(R.id.img52061);
		image52062 = (MyImageView) mActivity.findViewById(R.id.image52062);
		img52062 = (MyImageView) mActivity.findViewById(R.id.img52062);
		image52063 = (MyImageView) mActivity.findViewById(R.id.image52063);
		img52063 = (MyImageView) mActivity.findViewById(R.id.img52063);
		image52064 = (MyImageView) mActivity.findViewById(R.id.image52064);
		img52064 = (MyImageView) mActivity.findViewById(R.id.img52064);
		image52065 = (MyImageView) mActivity.findViewById(R.id.image52065);
		img52065 = (MyImageView) mActivity.findViewById(R.id.img52065);
		image52066 = (MyImageView) mActivity.findViewById(R.id.image52066);
		img52066 = (MyImageView) mActivity.findViewById(R.id.img52066);
		image52067 = (MyImageView) mActivity.findViewById(R.id.image52067);
		img52067 = (MyImageView) mActivity.findViewById(R.id.img52067);
		image52068 = (MyImageView) mActivity.findViewById(R.id.image52068);
		img52068 = (MyImageView) mActivity.findViewById(R.id.img52068);
		image52069 = (MyImageView) mActivity.findViewById(R.id.image52069);
		img52069 = (MyImageView) mActivity.findViewById(R.id.img52069);
		
		image52070 = (MyImageView) mActivity.findViewById(R.id.image52070);
		img52070 = (MyImageView) mActivity.findViewById(R.id.img52070);
		image52071 = (MyImageView) mActivity.findViewById(R.id.image52071);
		img52071 = (MyImageView) mActivity.findViewById(R.id.img52071);
		image52072 = (MyImageView) mActivity.findViewById(R.id.image52072);
		img52072 = (MyImageView) mActivity.findViewById(R.id.img52072);
		image52073 = (MyImageView) mActivity.findViewById(R.id.image52073);
		img52073 = (MyImageView) mActivity.findViewById(R.id.img52073);
		image52074 = (MyImageView) mActivity.findViewById(R.id.image52074);
		img52074 = (MyImageView) mActivity.findViewById(R.id.img52074);
		image52075 = (MyImageView) mActivity.findViewById(R.id.image52075);
		img52075 = (MyImageView) mActivity.findViewById(R.id.img52075);
		image52076 = (MyImageView) mActivity.findViewById(R.id.image52076);
		img52076 = (MyImageView) mActivity.findViewById(R.id.img52076);
		image52077 = (MyImageView) mActivity.findViewById(R.id.image52077);
		img52077 = (MyImageView) mActivity.findViewById(R.id.img52077);
		image52078 = (MyImageView) mActivity.findViewById(R.id.image52078);
		img52078 = (MyImageView) mActivity.findViewById(R.id.img52078);
		image52079 = (MyImageView) mActivity.findViewById(R.id.image52079);
		img52079 = (MyImageView) mActivity.findViewById(R.id.img52079);
		
		image52080 = (MyImageView) mActivity.findViewById(R.id.image52080);
		img52080 = (MyImageView) mActivity.findViewById(R.id.img52080);
		image52081 = (MyImageView) mActivity.findViewById(R.id.image52081);
		img52081 = (MyImageView) mActivity.findViewById(R.id.img52081);
		image52082 = (MyImageView) mActivity.findViewById(R.id.image52082);
		img52082 = (MyImageView) mActivity.findViewById(R.id.img52082);
		image52083 = (MyImageView) mActivity.findViewById(R.id.image52083);
		img52083 = (MyImageView) mActivity.findViewById(R.id.img52083);
		image52084 = (MyImageView) mActivity.findViewById(R.id.image52084);
		img52084 = (MyImageView) mActivity.findViewById(R.id.img52084);
		image52085 = (MyImageView) mActivity.findViewById(R.id.image52085);
		img52085 = (MyImageView) mActivity.findViewById(R.id.img52085);
		image52086 = (MyImageView) mActivity.findViewById(R.id.image52086);
		img52086 = (MyImageView) mActivity.findViewById(R.id.img52086);
		image52087 = (MyImageView) mActivity.findViewById(R.id.image52087);
		img52087 = (MyImageView) mActivity.findViewById(R.id.img52087);
		image52088 = (MyImageView) mActivity.findViewById(R.id.image52088);
		img52088 = (MyImageView) mActivity.findViewById(R.id.img52088);
		image52089 = (MyImageView) mActivity.findViewById(R.id.image52089);
		img52089 = (MyImageView) mActivity.findViewById(R.id.img52089);
		
		image52090 = (MyImageView) mActivity.findViewById(R.id.image52090);
		img52090 = (MyImageView) mActivity.findViewById(R.id.img52090);
		image52091 = (MyImageView) mActivity.findViewById(R.id.image52091);
		img52091 = (MyImageView) mActivity.findViewById(R.id.img52091);
		image52092 = (MyImageView) mActivity.findViewById(R.id.image52092);
		img52092 = (MyImageView) mActivity.findViewById(R.id.img52092);
		image52093 = (MyImageView) mActivity.findViewById(R.id.image52093);
		img52093 = (MyImageView) mActivity.findViewById(R.id.img52093);
		image52094 = (MyImageView) mActivity.findViewById(R.id.image52094);
		img52094 = (MyImageView) mActivity.findViewById(R.id.img52094);
		image52095 = (MyImageView) mActivity.findViewById(R.id.image52095);
		img52095 = (MyImageView) mActivity.findViewById(R.id.img52095);
		image52096 = (MyImageView) mActivity.findViewById(R.id.image52096);
		img52096 = (MyImageView) mActivity.findViewById(R.id.img52096);
		image52097 = (MyImageView) mActivity.findViewById(R.id.image52097);
		img52097 = (MyImageView) mActivity.findViewById(R.id.img52097);
		
	}

	/**
	 * Each number suffix forms one pair. The img view is the one that moves and gets the bitmap;
	 * the image view only supplies the target position and is never animated. The suffixes run
	 * from 5201 to 5209 and from 52010 to 52097, 97 pairs in all, which matches the count that
	 * triggers completion.
	 */
	private MyImageView image5201, img5201, image5202,img5202,image5203,img5203,
			image5204,img5204,image5205,img5205,image5206,img5206,image5207,img5207
			,image5208,img5208,image5209,img5209;
	private MyImageView image52010, img52010, image52011,img52011,image52012,img52012,
			image52013,img52013,image52014,img52014,image52015,img52015,image52016,img52016
			,image52017,img52017,image52018,img52018,image52019,img52019;
	private MyImageView image52020, img52020, image52021,img52021,image52022,img52022,
			image52023,img52023,image52024,img52024,image52025,img52025,image52026,img52026
			,image52027,img52027,image52028,img52028,image52029,img52029;
	private MyImageView image52030, img52030, image52031,img52031,image52032,img52032,
			image52033,img52033,image52034,img52034,image52035,img52035,image52036,img52036
			,image52037,img52037,image52038,img52038,image52039,img52039;
	private MyImageView image52040, img52040, image52041,img52041,image52042,img52042,
			image52043,img52043,image52044,img52044,image52045,img52045,image52046,img52046
			,image52047,img52047,image52048,img52048,image52049,img52049;
	private MyImageView image52050, img52050, image52051,img52051,image52052,img52052,
			image52053,img52053,image52054,img52054,image52055,img52055,image52056,img52056
			,image52057,img52057,image52058,img52058,image52059,img52059;
	private MyImageView image52060, img52060, image52061,img52061,image52062,img52062,
			image52063,img52063,image52064,img52064,image52065,img52065,image52066,img52066
			,image52067,img52067,image52068,img52068,image52069,img52069;
	private MyImageView image52070, img52070, image52071,img52071,image52072,img52072,
			image52073,img52073,image52074,img52074,image52075,img52075,image52076,img52076
			,image52077,img52077,image52078,img52078,image52079,img52079;
	private MyImageView image52080, img52080, image52081,img52081,image52082,img52082,
			image52083,img52083,image52084,img52084,image52085,img52085,image52086,img52086
			,image52087,img52087,image52088,img52088,image52089,img52089;
	private MyImageView image52090, img52090, image52091,img52091,image52092,img52092,
			image52093,img52093,image52094,img52094,image52095,img52095,image52096,img52096
			,image52097,img52097;
	

	/**
	 * Puts the same bitmap into every moving view, then asks the handler to start the animations.
	 * Only the img views receive the bitmap; the image views keep whatever they already show.
	 */
	public void startAnim(Bitmap mBitmap) {

		img5201.setImageBitmap(mBitmap);img5202.setImageBitmap(mBitmap);
		img5203.setImageBitmap(mBitmap);img5204.setImageBitmap(mBitmap);
		img5205.setImageBitmap(mBitmap);img5206.setImageBitmap(mBitmap);
		img5207.setImageBitmap(mBitmap);img5208.setImageBitmap(mBitmap);
		img5209.setImageBitmap(mBitmap);
		img52010.setImageBitmap(mBitmap);img52011.setImageBitmap(mBitmap);
		img52012.setImageBitmap(mBitmap);img52013.setImageBitmap(mBitmap);
		img52014.setImageBitmap(mBitmap);img52015.setImageBitmap(mBitmap);
		img52016.setImageBitmap(mBitmap);img52017.setImageBitmap(mBitmap);
		img52018.setImageBitmap(mBitmap);img52019.setImageBitmap(mBitmap);
		
		img52020.setImageBitmap(mBitmap);img52021.setImageBitmap(mBitmap);
		img52022.setImageBitmap(mBitmap);img52023.setImageBitmap(mBitmap);
		img52024.setImageBitmap(mBitmap);img52025.setImageBitmap(mBitmap);
		img52026.setImageBitmap(mBitmap);img52027.setImageBitmap(mBitmap);
		img52028.setImageBitmap(mBitmap);img52029.setImageBitmap(mBitmap);
		
		img52030.setImageBitmap(mBitmap);img52031.setImageBitmap(mBitmap);
		img52032.setImageBitmap(mBitmap);img52033.setImageBitmap(mBitmap);
		img52034.setImageBitmap(mBitmap);img52035.setImageBitmap(mBitmap);
		img52036.setImageBitmap(mBitmap);img52037.setImageBitmap(mBitmap);
		img52038.setImageBitmap(mBitmap);img52039.setImageBitmap(mBitmap);
		
		img52040.setImageBitmap(mBitmap);img52041.setImageBitmap(mBitmap);
		img52042.setImageBitmap(mBitmap);img52043.setImageBitmap(mBitmap);
		img52044.setImageBitmap(mBitmap);img52045.setImageBitmap(mBitmap);
		img52046.setImageBitmap(mBitmap);img52047.setImageBitmap(mBitmap);
		img52048.setImageBitmap(mBitmap);img52049.setImageBitmap(mBitmap);
		
		img52050.setImageBitmap(mBitmap);img52051.setImageBitmap(mBitmap);
		img52052.setImageBitmap(mBitmap);img52053.setImageBitmap(mBitmap);
		img52054.setImageBitmap(mBitmap);img52055.setImageBitmap(mBitmap);
		img52056.setImageBitmap(mBitmap);img52057.setImageBitmap(mBitmap);
		img52058.setImageBitmap(mBitmap);img52059.setImageBitmap(mBitmap);
		
		img52060.setImageBitmap(mBitmap);img52061.setImageBitmap(mBitmap);
		img52062.setImageBitmap(mBitmap);img52063.setImageBitmap(mBitmap);
		img52064.setImageBitmap(mBitmap);img52065.setImageBitmap(mBitmap);
		img52066.setImageBitmap(mBitmap);img52067.setImageBitmap(mBitmap);
		img52068.setImageBitmap(mBitmap);img52069.setImageBitmap(mBitmap);
		
		img52070.setImageBitmap(mBitmap);img52071.setImageBitmap(mBitmap);
		img52072.setImageBitmap(mBitmap);img52073.setImageBitmap(mBitmap);
		img52074.setImageBitmap(mBitmap);img52075.setImageBitmap(mBitmap);
		img52076.setImageBitmap(mBitmap);img52077.setImageBitmap(mBitmap);
		img52078.setImageBitmap(mBitmap);img52079.setImageBitmap(mBitmap);
		
		img52080.setImageBitmap(mBitmap);img52081.setImageBitmap(mBitmap);
		img52082.setImageBitmap(mBitmap);img52083.setImageBitmap(mBitmap);
		img52084.setImageBitmap(mBitmap);img52085.setImageBitmap(mBitmap);
		img52086.setImageBitmap(mBitmap);img52087.setImageBitmap(mBitmap);
		img52088.setImageBitmap(mBitmap);img52089.setImageBitmap(mBitmap);
		
		img52090.setImageBitmap(mBitmap);img52091.setImageBitmap(mBitmap);
		img52092.setImageBitmap(mBitmap);img52093.setImageBitmap(mBitmap);
		img52094.setImageBitmap(mBitmap);img52095.setImageBitmap(mBitmap);
		img52096.setImageBitmap(mBitmap);img52097.setImageBitmap(mBitmap);
		
		// Until any gift animation has started, the launch waits one second on a background
		// thread. The location reads in setGiftAnim therefore see the views' positions after that
		// wait rather than at the moment of this call. Once an animation has started, later calls
		// launch at once.
		if (isFirst) {
			// The thread only sleeps and posts. The views are touched later in handleMessage,
			// which runs on the thread whose looper the handler was bound to.
			new Thread() {
				public void run() {
					try {
						sleep(1000);
						Message message = new Message();
						message.what = 0;
						handler.sendMessage(message);
					} catch (InterruptedException e) {
						// If the sleep is interrupted, the stack trace is printed and no start
						// message is sent, so this run never begins and the listener is not
						// called.
						e.printStackTrace();
					}
				};
			}.start();
		} else {
			// The message is sent rather than the animations being started directly. The 97
			// animations then start on the handler's thread on a later turn of its message loop,
			// after startAnim has returned.
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		}
	}
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs this object, and every message below is handled on that thread.
	 */
	@SuppressLint("HandlerLeak")
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Starts one animation per pair in the same pass, so all 97 run side by side with the
			// same duration and end at about the same time.
			case 0:
				setGiftAnim(img5201, image5201);setGiftAnim(img5202, image5202);
				setGiftAnim(img5203, image5203);setGiftAnim(img5204, image5204);
				setGiftAnim(img5205, image5205);setGiftAnim(img5206, image5206);
				setGiftAnim(img5207, image5207);setGiftAnim(img5208, image5208);
				setGiftAnim(img5209, image5209);
				
				setGiftAnim(img52010, image52010);setGiftAnim(img52011, image52011);
				setGiftAnim(img52012, image52012);setGiftAnim(img52013, image52013);
				setGiftAnim(img52014, image52014);setGiftAnim(img52015, image52015);
				setGiftAnim(img52016, image52016);setGiftAnim(img52017, image52017);
				setGiftAnim(img52018, image52018);setGiftAnim(img52019, image52019);
				
				setGiftAnim(img52020, image52020);setGiftAnim(img52021, image52021);
				setGiftAnim(img52022, image52022);setGiftAnim(img52023, image52023);
				setGiftAnim(img52024, image52024);setGiftAnim(img52025, image52025);
				setGiftAnim(img52026, image52026);setGiftAnim(img52027, image52027);
				setGiftAnim(img52028, image52028);setGiftAnim(img52029, image52029);
				
				setGiftAnim(img52030, image52030);setGiftAnim(img52031, image52031);
				setGiftAnim(img52032, image52032);setGiftAnim(img52033, image52033);
				setGiftAnim(img52034, image52034);setGiftAnim(img52035, image52035);
				setGiftAnim(img52036, image52036);setGiftAnim(img52037, image52037);
				setGiftAnim(img52038, image52038);setGiftAnim(img52039, image52039);
				
				setGiftAnim(img52040, image52040);setGiftAnim(img52041, image52041);
				setGiftAnim(img52042, image52042);setGiftAnim(img52043, image52043);
				setGiftAnim(img52044, image52044);setGiftAnim(img52045, image52045);
				setGiftAnim(img52046, image52046);setGiftAnim(img52047, image52047);
				setGiftAnim(img52048, image52048);setGiftAnim(img52049, image52049);
				
				setGiftAnim(img52050, image52050);setGiftAnim(img52051, image52051);
				setGiftAnim(img52052, image52052);setGiftAnim(img52053, image52053);
				setGiftAnim(img52054, image52054);setGiftAnim(img52055, image52055);
				setGiftAnim(img52056, image52056);setGiftAnim(img52057, image52057);
				setGiftAnim(img52058, image52058);setGiftAnim(img52059, image52059);
				
				setGiftAnim(img52060, image52060);setGiftAnim(img52061, image52061);
				setGiftAnim(img52062, image52062);setGiftAnim(img52063, image52063);
				setGiftAnim(img52064, image52064);setGiftAnim(img52065, image52065);
				setGiftAnim(img52066, image52066);setGiftAnim(img52067, image52067);
				setGiftAnim(img52068, image52068);setGiftAnim(img52069, image52069);
				
				setGiftAnim(img52070, image52070);setGiftAnim(img52071, image52071);
				setGiftAnim(img52072, image52072);setGiftAnim(img52073, image52073);
				setGiftAnim(img52074, image52074);setGiftAnim(img52075, image52075);
				setGiftAnim(img52076, image52076);setGiftAnim(img52077, image52077);
				setGiftAnim(img52078, image52078);setGiftAnim(img52079, image52079);
				
				setGiftAnim(img52080, image52080);setGiftAnim(img52081, image52081);
				setGiftAnim(img52082, image52082);setGiftAnim(img52083, image52083);
				setGiftAnim(img52084, image52084);setGiftAnim(img52085, image52085);
				setGiftAnim(img52086, image52086);setGiftAnim(img52087, image52087);
				setGiftAnim(img52088, image52088);setGiftAnim(img52089, image52089);
				
				setGiftAnim(img52090, image52090);setGiftAnim(img52091, image52091);
				setGiftAnim(img52092, image52092);setGiftAnim(img52093, image52093);
				setGiftAnim(img52094, image52094);setGiftAnim(img52095, image52095);
				setGiftAnim(img52096, image52096);setGiftAnim(img52097, image52097);
				break;
			case 1:
				// Every type 1 message carries the startView that setGiftAnim captured. In case 0
				// that is always one of the img fields, so the cast matches.
				MyImageView img = (MyImageView) msg.obj;
				// Case 1 arrives about two seconds after this view's animation ended. Removing the
				// animation drops the filled-after end state, so the view is drawn untransformed
				// at its own layout place again.
				img.clearAnimation();
				break;
			case 2:
				// Checking for null and then clearing the listener makes the callback fire at most
				// once per setOnComplete call, however many completion messages arrive. position
				// is reset with or without a listener, so the next run counts from 0.
				position = 0;
				if(giftListener!=null){
					giftListener.setOnComplete();
					giftListener = null;
				}
				break;
			}
			super.handleMessage(msg);

		}
	};
	/**
	 * Starts true and is set false by the first onAnimationStart callback from any pair. startAnim
	 * reads it to decide whether to wait one second. Nothing sets it back to true.
	 */
	private boolean isFirst = true;
	/**
	 * Builds and starts one animation that carries startView from where it is drawn to where
	 * endView is drawn, and counts its end. Both locations are read in window coordinates at call
	 * time, so the offset reflects the layout at that moment.
	 */
	private void setGiftAnim(final View startView, View endView) {
		// getLocationInWindow fills a two-element array with the x and y of the view's top-left
		// corner, relative to the window.
		int[] start_location = new int[2];
		startView.getLocationInWindow(start_location);
		int[] end_location = new int[2];
		endView.getLocationInWindow(end_location);
		// The offset is the end location minus the start location. For example, a start view at
		// (100, 800) and an end view at (300, 200) give endX = 200 and endY = -600. The view then
		// moves 200 pixels right and 600 pixels up.
		int endX = end_location[0] - start_location[0];
		int endY = end_location[1] - start_location[1];
		// Horizontal and vertical movement are two separate animations, so each axis can have its
		// own interpolator. X advances at a steady rate while Y, below, speeds up over time, which
		// bends the path into a curve instead of a straight line.
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);
		
		
		// With the accelerating interpolator at its default factor, progress follows t squared, so
		// the vertical move is slow early and covers most of its distance near the end. With endY
		// = -600, at 1000 ms of 2000 the Y offset is -150, while X has already covered 100 of its
		// 200.
		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);
		
		// Fades from nearly transparent to fully opaque over the same span, so the view becomes
		// visible while it travels.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		
		// Passing false keeps each child's own interpolator. With true, one shared interpolator
		// would replace the linear and accelerating curves set above.
		AnimationSet set = new AnimationSet(false);
		// Fill-after on the set keeps the view drawn at its end offset and full opacity after the
		// run, until case 1 of the handler clears the animation.
		set.setFillAfter(true);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.addAnimation(alphaAnimation);
		// The duration set on an AnimationSet is applied to every child, so all three parts last
		// 2000 ms together.
		set.setDuration(2000);
		
		// The listener is attached right after starting. It still receives the start and end
		// callbacks because the animation only begins on a later drawing frame.
		startView.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Runs once for each of the 97 animations in a run, so the last one to end brings
				// the counter to 97. The completion check below matches only the exact value 97,
				// so each run relies on starting from 0.
				position = position + 1;
				// The clear-up is delayed on a separate thread so the view holds its end state for
				// about two more seconds before the handler resets it.
				new Thread() {
					@Override
					public void run() {
						try {
							sleep(2000);
							Message message = new Message();
							message.what = 1;
							message.obj = startView;
							handler.sendMessage(message);
							// The value is read after the two-second wait, not when the animation
							// ended. Any of these threads that reads 97 posts a completion
							// message, always after its own clear message, so that view's reset is
							// queued ahead of the completion.
							if(position == 97){
								Message complete = new Message();
								complete.what = 2;
								handler.sendMessage(complete);
							}
						} catch (InterruptedException e) {
							// If the sleep is interrupted, neither the clear message nor the
							// completion message from this thread is sent.
							e.printStackTrace();
						}
					};
				}.start();
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				// Clearing the flag here, rather than in startAnim, means the one-second delay
				// keeps applying until an animation has actually started.
				isFirst = false;
				
			}
			
		});
		
	}
	/**
	 * Held only until a completion is reported, then set to null by the handler. A listener must
	 * be set again with setOnComplete for each run it should observe.
	 */
	private GiftListener giftListener;
	/**
	 * Replaces any listener already set. Passing null means the next completion only resets the
	 * counter and is not reported. A listener set after a run's completion message has been
	 * handled waits for the next run.
	 */
	public void setOnComplete(GiftListener mListener) {
		giftListener = mListener;
	}
	/**
	 * Callback for the end of a run. It is invoked on the handler's thread after the clear-up
	 * delay of an animation that found the count at 97.
	 */
	public interface GiftListener{
		void setOnComplete();
	}

}
