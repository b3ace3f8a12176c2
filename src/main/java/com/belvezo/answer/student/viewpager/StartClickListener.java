/*
 * Handles taps on the guide's start button by finishing the activity that the pager returns from
 * getActivity when the tap arrives.
 */
package com.belvezo.answer.student.viewpager;

import android.view.View;

/** The guide's start button: the guide closes. */
class StartClickListener implements View.OnClickListener {
    private final CycleViewPager pager;

    StartClickListener(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.getActivity().finish();
    }
}
