package com.belvezo.answer.student.viewpager;

import android.content.Context;

/** The timer of one carousel on its screen. */
class AutoPlayHandler extends BaseHandler {
    private final CycleViewPager pager;
    private final Context context;

    AutoPlayHandler(CycleViewPager pager, Context context) {
        this.pager = pager;
        this.context = context;
    }
}
