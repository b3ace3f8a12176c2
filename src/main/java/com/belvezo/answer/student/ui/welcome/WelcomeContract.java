/*
 * Contract between the welcome screen's presenter and view: the presenter covers the countdown,
 * first-run check, ads, permissions, pictures and resume state, and the view shows the picture and
 * routes onward through showLoginUi.
 */
package com.belvezo.answer.student.ui.welcome;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface WelcomeContract {
    interface Presenter extends BasePresenter<View> {
        void startCountdown(Integer second);
        boolean getSharepreferenceIsFirst();
        void getAdData();
        void getPermissions();
        void loadNewPic(String filetype);
        void setMainModeIsResume(boolean boo);
    }

    interface View extends BaseView {
        void loadPic();
        void showLoginUi(boolean goMainTab, String adPic, String adUrl, int adTime);
    }
}
