/*
 * Pairs the guide view and presenter: the presenter takes pager positions and scroll fractions and
 * answers by restyling, showing or hiding the button.
 */
package com.belvezo.answer.student.ui.guide;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface GuideContract {

    interface View extends BaseView{
        void showButton(int resid, int colorid);
        void visOrGoneButton(int i);

    }
    interface Presenter extends BasePresenter<View> {
        void onPageScrolled(int i, float v);
        void onPageSelected(int i);
    }
}
