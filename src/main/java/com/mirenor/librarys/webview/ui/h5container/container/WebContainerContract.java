/*
 * Declares the MVP pair for the H5 container fragment. The view lets the presenter reload the
 * page, reach the title bar's title and right image, and pass results to the page. The presenter
 * offers rxManageOn, locating, the refused-permission report and its own callWebViewJS.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;

public interface WebContainerContract {
    interface View extends BaseView {
        /** Loads the page again. */
        void onRefresh();

        void reLoad();

        ImageView getTopBarRightImage();

        TextView getTopBarTitle();

        /** Passes a result to the page (its applyAction). */
        void callWebViewJS(String json);
    }

    interface Presenter extends BasePresenter<View> {
        void rxManageOn();

        void getLocation();

        void requestLocationPermissionFailed();

        void callWebViewJS(String json);
    }
}
