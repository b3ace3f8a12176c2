/*
 * Contract for a web page screen: the view sets a title and loads URLs. The presenter fetches
 * data, picks a subject, serves the page's JavaScript remove, save and get-data buttons, and uses
 * needGo to decide where a URL opens.
 */
package com.belvezo.answer.student.ui.webview;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface WebViewTiKuContract {


    interface View extends BaseView {

        void setTitle(String title);

        void loadUrl(String url);
    }

    interface Presenter extends BasePresenter<View> {
        void rxManageOn();

        int getVersionCode();

        void getTikuData();


        void firstLoad();

        // 选择科目
        void chooseKeMu();

        // js按钮 android -> remove
        void androidToRemove();

        // js按钮 android -> save
        void androidToSave(String data);

        // js按钮 android -> getData
        String androidGetData();

        /**
         * Returning true makes WebViewTiKuFragment.loadGo open the URL in WebViewATiKuActivity
         * instead of the current web view.
         */
        boolean needGo(String url);
    }
}
