/*
 * Builds the class-details popup content in code: a full-size dimmed RelativeLayout fills the
 * FrameLayout, and a white rounded box holding one centred text sits in its top-right corner. Both
 * layouts get fixed ids so code holding this view can find the backdrop and the button with
 * findViewById.
 */
package com.belvezo.answer.student.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.utils.DensityUtil;

/**
 * 班级详情弹窗的内容：半透明背景（rv_pop_classDetails_bg）右上角一个“申请休学”按钮（rv_pop_classDetails）。
 */
public class ClassDetailsView extends FrameLayout {

    public ClassDetailsView(Context context) {
        this(context, null);
    }

    public ClassDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout bg = new RelativeLayout(context);
        bg.setId(R.id.rv_pop_classDetails_bg);
        // An alpha of 0x66 over black dims what lies beneath while leaving it visible.
        bg.setBackgroundColor(0x66000000);
        addView(bg, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The box is added to bg, not to the FrameLayout, because only a RelativeLayout parent
        // honours the ALIGN_PARENT rules set on itemParams.
        RelativeLayout item = new RelativeLayout(context);
        item.setId(R.id.rv_pop_classDetails);
        GradientDrawable itemBg = new GradientDrawable();
        itemBg.setColor(0xFFFFFFFF);
        // Corner radius and padding are given in dp and converted to px so the box looks the same
        // across screen densities.
        itemBg.setCornerRadius(DensityUtil.dip2px(context, 4));
        item.setBackground(itemBg);
        int padH = DensityUtil.dip2px(context, 16);
        int padV = DensityUtil.dip2px(context, 12);
        item.setPadding(padH, padV, padH, padV);
        TextView text = new TextView(context);
        text.setText(R.string.drop_school);
        text.setTextColor(0xFF333333);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        item.addView(text, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        itemParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Margins of 4 dp from the top and 8 dp from the right keep the box off the backdrop's
        // edges.
        itemParams.topMargin = DensityUtil.dip2px(context, 4);
        itemParams.rightMargin = DensityUtil.dip2px(context, 8);
        bg.addView(item, itemParams);
    }
}
