package com.belvezo.answer.student.activity.login;

import android.view.View;

import com.belvezo.answer.student.viewpager.CycleItem;
import com.belvezo.answer.student.viewpager.CycleViewPager;

/** A guide picture tapped: the guide's pictures lead nowhere, the start button closes the guide. */
class GuidePageClickListener implements CycleViewPager.OnItemClickListener {
    private final GuideActivityauto activity;

    GuidePageClickListener(GuideActivityauto activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CycleItem item, int position, View view) {
    }
}
