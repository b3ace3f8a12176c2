/*
 * Pairs the advertisement screen's presenter and view. The view reports resume and pause to the
 * presenter, and the presenter sends back the remaining seconds and the final navigation choice.
 */
package com.belvezo.answer.student.ui.adviertisement;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface AdviertisementContract {

    interface Presenter extends BasePresenter<View> {
        void setMainModeIsResume(boolean isResume, int initialDelay);
        void startCountdown(Integer initialDelay);
        void passGo();
    }

    interface View extends BaseView {

        void loadPic(String url);
        void showLoginUi(boolean goMainTab);
        void showTime(long time);
    }

}
