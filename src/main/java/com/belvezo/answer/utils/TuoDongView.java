/*
 * A LinearLayout whose three constructors all call init(); init has an empty body, so the view
 * lays out like a plain LinearLayout.
 */
package com.belvezo.answer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TuoDongView extends LinearLayout{

	private android.support.v4.widget.ViewDragHelper dragHelper;
	
	private float minOffset;
	private float maxOffset;
	
	private float offsetX;
	private float offsetY;
	
	public TuoDongView(Context context) {
		super(context);
		init();
	}
	
	public TuoDongView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public TuoDongView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * The single setup point for all constructors; as written, dragHelper stays null and the
	 * offsets stay 0.
	 */
	private void init() {
		
	}

}
