package com.mirenor.librarys.base.base;

import com.mirenor.librarys.base.rxbus.RxManage;

import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * A presenter whose event subscriptions and timers (rxManage) end when its screen goes.
 */
public class BaseRxPresenterImpl<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    protected RxManage rxManage = new RxManage();

    @Inject
    protected Logger logger;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        rxManage.clear();
        this.mView = null;
    }
}
