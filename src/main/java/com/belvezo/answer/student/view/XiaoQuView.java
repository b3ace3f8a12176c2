/*
 * Builds a vertical layout in code: a white row 320dp high holding two lists side by side, and
 * below it a dimmed view that fills the rest. Outside code finds the two RecyclerViews and the
 * backdrop through the ids set here, so each id must stay on the same view. No adapters, layout
 * managers or click handling are set in this class.
 */
package com.belvezo.answer.student.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.utils.DensityUtil;

/**
 * 校区选择弹窗的内容：上方左列省份（rcv_xiaoqu_p）、右列校区（rcv_xiaoqu_x），下方半透明背景（view_xiaoqu_bj）。
 */
public class XiaoQuView extends LinearLayout {

    public XiaoQuView(Context context) {
        this(context, null);
    }

    public XiaoQuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XiaoQuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(HORIZONTAL);
        lists.setBackgroundColor(0xFFFFFFFF);
        // A fixed height converted from dp, so the lists keep their size while the backdrop
        // absorbs any extra height.
        addView(lists, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 320)));

        RecyclerView provinces = new RecyclerView(context);
        provinces.setId(R.id.rcv_xiaoqu_p);
        provinces.setBackgroundColor(0xFFF2F2F2);
        // Width 0 with weights 1 and 2 splits the row: one third for the left list and two thirds
        // for the right.
        lists.addView(provinces, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        RecyclerView xiaoqus = new RecyclerView(context);
        xiaoqus.setId(R.id.rcv_xiaoqu_x);
        xiaoqus.setBackgroundColor(0xFFFFFFFF);
        lists.addView(xiaoqus, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));

        View bj = new View(context);
        bj.setId(R.id.view_xiaoqu_bj);
        bj.setBackgroundColor(0x66000000);
        // Height 0 with weight 1 makes this view take all the height left after the 320dp row.
        addView(bj, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
