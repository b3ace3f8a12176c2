package com.belvezo.answer.student.base;

import javax.inject.Provider;

/**
 * The presenter field is AutoBaseActivity's, so this hands on to its injector.
 */
public final class AutoBaseWebViewActivity_MembersInjector {

    private AutoBaseWebViewActivity_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(
            AutoBaseWebViewActivity<T> instance, Provider<T> mPresenterProvider) {
        AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
