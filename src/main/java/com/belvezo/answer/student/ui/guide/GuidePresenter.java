/*
 * Turns pager events into the state of the guide's button. Scrolling from page 2 toward page 3
 * steps the button through drawables keyed to the scroll fraction. Selecting a page hides the
 * button on pages 0 to 2 and shows it on page 3. Both paths report back through mView.
 */
package com.belvezo.answer.student.ui.guide;

import android.view.View;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;

import javax.inject.Inject;

public class GuidePresenter extends RxPresenterImpl<GuideContract.View> implements GuideContract.Presenter {

    private StudentApplication app;
    private int[] images = {R.mipmap.guide_photo_a, R.mipmap.guide_photo_b, R.mipmap.guide_photo_c, R.mipmap.guide_photo_d};

    @Inject
    public GuidePresenter(StudentApplication app) {
        this.app = app;
    }

    @Override
    public void onPageScrolled(int p, float v) {
        // Only the swipe out of page 2 and resting on page 3 change the look; e.g. p 2 with v 0.35
        // fails the first three tests and picks guide_send_3, while v 0.95 gives the green
        // background with white text.
        if (p == 2) {
            if ( v < 0.1) {
                mView.showButton(R.drawable.guide_send_0, R.color.guideTextColor0);
            } else if (v < 0.2) {
                mView.showButton(R.drawable.guide_send_1, R.color.guideTextColor0);
            } else if (v < 0.3) {
                mView.showButton(R.drawable.guide_send_2, R.color.guideTextColor0);
            } else if (v < 0.4) {
                mView.showButton(R.drawable.guide_send_3, R.color.guideTextColor0);
            } else if (v < 0.5) {
                mView.showButton(R.drawable.guide_send_4, R.color.guideTextColor0);
            } else if (v < 0.6) {
                mView.showButton(R.drawable.guide_send_5, R.color.guideTextColor0);
            } else if (v < 0.7) {
                mView.showButton(R.drawable.guide_send_6, R.color.guideTextColor0);
            } else if (v < 0.8) {
                mView.showButton(R.drawable.guide_send_7, R.color.guideTextColor0);
            } else if (v < 0.9) {
                mView.showButton(R.drawable.guide_send_8, R.color.guideTextColor0);
            } else if (v < 1) {
                mView.showButton(R.drawable.ripple_green_bg, R.color.colorWhite);
            }
        } else if (p == 3) {
            mView.showButton(R.drawable.ripple_green_bg, R.color.colorWhite);
        }
    }

    @Override
    public void onPageSelected(int p) {
        // Positions outside 0 to 3 match no case and leave the button's visibility unchanged.
        switch (p) {
            case 0:
                mView.visOrGoneButton(View.GONE);
                break;
            case 1:
                mView.visOrGoneButton(View.GONE);
                break;
            case 2:
                mView.visOrGoneButton(View.GONE);
                break;
            case 3:
                mView.visOrGoneButton(View.VISIBLE);
                break;
        }
    }
}
