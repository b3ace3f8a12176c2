/*
 * A swipe-to-reveal row: the first child is the front content and the second is a menu laid out
 * just past the front's right edge. A ViewDragHelper, driven from the touch methods and the
 * DragCallback, moves the front. open slides it left by the menu width and close slides it back to
 * 0, with computeScroll driving each animation. Two children must exist when the view is attached,
 * because measure and layout read both.
 */
package com.belvezo.answer.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeView extends FrameLayout {
	/**
	 * The callback is created before the helper because ViewDragHelper.create needs it.
	 */
	private ViewDragHelper.Callback callback=new DragCallback(this);
	private ViewDragHelper dragHelper =ViewDragHelper.create(this, callback);
	private int downX, downY;
	/** ContentView. */
	View frontView;
	/** MenuView. */
	View backView;

	int frontWidth;
	int backWidth;
	int height;
	
	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		frontView = getChildAt(0);
		backView = getChildAt(1);

	}

	@Override
	protected void onMeasure(int ws, int hs) {
		super.onMeasure(ws, hs);
		frontWidth = frontView.getMeasuredWidth();
		backWidth = backView.getMeasuredWidth();
		height = frontView.getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// With a 1080 px front and a 200 px menu, the menu sits at 1080 to 1280, off to the right
		// until the front slides 200 px left.
		super.onLayout(changed, l, t, r, b);
		// 摆放后面。
		backView.layout(frontWidth, 0, frontWidth + backWidth, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int moveX , moveY;
		switch ( event.getAction() ) {
			case MotionEvent.ACTION_DOWN :
				this.downX = (int) event.getRawX();
				this.downY = (int) event.getRawY();
				// A press within 60 px of the screen's left edge returns false, leaving that
				// gesture to other views.
				if(downX <= 60){	// 侧拉，即左滑时 downX <= 60不进行拦截
					return false;
				}
				break;
			case MotionEvent.ACTION_MOVE :
				moveX = (int) event.getRawX();
				moveY = (int) event.getRawY();
				int disX = Math.abs(moveX - this.downX);
				int disY = Math.abs(moveY - this.downY);
				// A mostly horizontal move, such as 40 px across and 10 px down, stops the parent
				// from stealing the gesture.
				if(disX > disY){
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				
				break; 
		}
		//向HelperCallback传递事件。
		dragHelper.processTouchEvent(event);
		// Returning true keeps later events of the gesture coming to this view.
		return true;
	}

	public void close() {
		dragHelper.smoothSlideViewTo(frontView, 0, 0);
		ViewCompat.postInvalidateOnAnimation(SwipeView.this);
		if(null != listener){
			// The listener is told when the slide starts, not when the animation ends.
			listener.onClosed(this);
		}
	}

	protected void open() {
		dragHelper.smoothSlideViewTo(frontView, -backWidth, 0);
		ViewCompat.postInvalidateOnAnimation(SwipeView.this);
		if(null != listener){
			listener.onOpened(this);
		}
	}

	@Override
	public void computeScroll() {
		// continueSettling stays true while the slide is in progress, and each repost schedules
		// the next frame.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// onTouchDown fires on every press, before the helper decides whether to intercept.
		if(ev.getAction() == MotionEvent.ACTION_DOWN && null != listener){
			listener.onTouchDown(this);
		}
		//向HelperCallback传递事件。
		return dragHelper.shouldInterceptTouchEvent(ev);
	}
	
	private SwipeListener listener;
	
	public void setListener(SwipeListener listener) {
		this.listener = listener;
	}
	
	public interface SwipeListener{
		void onOpened(SwipeView view);
		void onTouchDown(SwipeView view);
		void onClosed(SwipeView view);
	}
}
