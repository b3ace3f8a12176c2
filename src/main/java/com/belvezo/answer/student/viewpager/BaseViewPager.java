/*
 * A ViewPager whose page swiping can be turned off at run time with setScrollEnabled; while it is
 * off, the pager stops claiming touch gestures from its children.
 */
package com.belvezo.answer.student.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *	不影响原使用的ViewPager
 */
public class BaseViewPager extends ViewPager {
	
    /**
     * Defaults to true, so until setScrollEnabled(false) is called the pager behaves like a normal
     * ViewPager.
     */
    private boolean scrollEnabled = true;
    
    public BaseViewPager(Context context) {
        super(context);
    }
    
    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled this always returns false, so the pager never takes over a
        // gesture from its children.
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }
}
