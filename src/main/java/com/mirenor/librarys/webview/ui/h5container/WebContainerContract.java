/*
 * Declares an empty MVP pair for the web container activity: neither side adds anything to its
 * base type.
 */
package com.mirenor.librarys.webview.ui.h5container;

import com.mirenor.librarys.base.base.BasePresenter;
import com.mirenor.librarys.base.base.BaseView;

public interface WebContainerContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
