/*
 * Pairs a web screen's view, which shows a title, loads URLs and switches screen type, with a
 * presenter that subscribes to events, requests login, and reports the version code, network state
 * and stored H5 records.
 */
package com.belvezo.answer.student.ui.webview;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.bean.db.h5.H5DB;

public interface WebViewLibContract {


    interface View extends BaseView {

        void setTitle(String title);

        void loadUrl(String url);

        void setScreen(int type);
    }

    interface Presenter extends BasePresenter<View> {

        void rxManageOn();

        void toLogin();

        int getVersionCode();

        int checkNetWork();

        H5DB getH5DB(long idH5);
    }
}
