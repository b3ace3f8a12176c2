package com.belvezo.answer.student.base;

import javax.inject.Provider;

/**
 * Sets the presenter field that AutoBaseActivity declares; each screen's injector calls it.
 */
public final class AutoBaseActivity_MembersInjector {

    private AutoBaseActivity_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(
            AutoBaseActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
