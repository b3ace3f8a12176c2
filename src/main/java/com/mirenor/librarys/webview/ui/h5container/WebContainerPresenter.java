package com.mirenor.librarys.webview.ui.h5container;

import com.mirenor.librarys.base.base.BaseRxPresenterImpl;

/** The web container screen's presenter; the page's own work is its fragment's. */
public class WebContainerPresenter extends BaseRxPresenterImpl<WebContainerContract.View> implements WebContainerContract.Presenter {
}
