/*
 * Pairs the page's view calls (title, URL loading, share result) with the presenter operations the
 * page can drive: picture upload, saved data, login and version queries.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * 题库
 */

public interface WebViewATiKuContract {

    interface View extends BaseView {
        void setTitle(String title);

        void loadUrl(String url);

        /**
         * The success flag decides what msg means: a share link when it is true, an error text
         * when it is false.
         */
        void share(boolean success, String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void rxManageOn();

        void saveSharePic(String share_url, String file_info);

        String getScreenshot();

        void toLogin();

        void androidToRemove();

        int getVersionCode();

        void androidToSave(String str);

        String androidGetData();

        void uploadPic(String localMedia);

        void yasuoPic(String localMedia);

    }
}
