/*
 * Pairs the about screen's presenter actions (checking for an update, downloading it, cancelling)
 * with the view callbacks the presenter uses to prompt for the update and report progress.
 */
package com.belvezo.answer.student.ui.setting.about;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface AboutContract {
    interface Presenter extends BasePresenter<View> {

        //版本信息
        void checkUp();

        void download();

        void cencelDownload();
    }

    interface View extends BaseView {

        void showUpDialog(String jianjie, int type);

        void showProgressBar(int max, int now, boolean isShow);
    }
}
