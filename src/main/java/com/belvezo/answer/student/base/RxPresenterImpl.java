/*
 * Base presenter that holds the view between attachView and detachView, making a new RxManage on
 * each attach and clearing it on detach.
 */
package com.belvezo.answer.student.base;

import com.belvezo.answer.student.rx.RxManage;

/**
 * 本类是泛型类，是presenter层的基类，所有的RxPresenterImpl的子类（也就是mvp的p层）都继承自本类，
 * 这样保证了V-P两层之间的相互依赖关系，并且保证了rxmanage能够被managerflowable
 * <p/>
 * attachView    view层与P层绑定，保证presenter层中可以取到view层中的元素
 * detachView    P层与V层分离，保证无论两者中的哪一个销毁都不会出现内存泄漏
 */

/**
 * @param <T> generic type
 */
public class RxPresenterImpl<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected RxManage rxManage;

    public RxPresenterImpl() {
    }

    @Override
    public void attachView(T view) {
        mView = view;
        rxManage = new RxManage();
    }

    @Override
    public void detachView() {
        mView = null;
        // Needs a prior attachView, since rxManage is only created there.
        rxManage.clear();
    }
}
