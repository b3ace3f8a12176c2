/*
 * A vertical LinearLayout that stacks an ImageView above a centered TextView and acts as one
 * clickable, focusable button. Both children are built from the same XML attribute set as the
 * parent, and the widget's styled attributes are read once in the constructor to fix the text
 * view's height. The setters forward an icon, text or text color to the matching child.
 */
package com.belvezo.answer.student.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvezo.answer.student.StyleableRes;

public class ImageTextButtonKS extends LinearLayout{
	private int textHeight;
	private ImageView iconView;

	private TextView textView;
	
	public ImageTextButtonKS (Context context, AttributeSet attrs){
		this (context, attrs, 0);
	}
	
	public ImageTextButtonKS (Context context, AttributeSet attrs, int defStyle){
		super (context, attrs, defStyle);
		setOrientation(VERTICAL);
		iconView = new ImageView(context, attrs);
		iconView.setPadding(0, 0, 0, 0);
		textView = new TextView(context, attrs);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(0, 0, 0, 0);
		
		setClickable(true);
		setFocusable(true);
		
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.styleable.ImageTextButtonKS, defStyle, 0);
		
		final int N = a.getIndexCount();
		for(int i=0;i<N;++i)
		{
			int attr = a.getIndex(i);
			switch(attr){
			// Only the attribute at index 0 of the styleable array is handled. Its dimension sets
			// the text view's height, with 16sp converted to pixels through the current display
			// metrics as the fallback.
			case 0: // text height
				textHeight = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
				textView.setHeight(textHeight);
				break;
			}
		}
		// The TypedArray is recycled here, so it must not be read after this point.
		a.recycle();
		
		addView(iconView);
		addView(textView);
	}
	
	public void setIconResource (int iconResource){
		iconView.setImageResource(iconResource);
	}
	
	public void setTextResource (int textResource){
		textView.setText(textResource);
	}
	
	public void setText(CharSequence text){
		textView.setText(text);
	}
	
	public void setTextColors (ColorStateList colorStateList){
		textView.setTextColor(colorStateList);
	}
	
	public void setTextColorRes(int colorResId){
		this.textView.setTextColor(getResources().getColorStateList(colorResId));
	}
	
	public void setExtraSpacing(int px){
		
	}
}
