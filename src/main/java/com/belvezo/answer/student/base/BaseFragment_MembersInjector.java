package com.belvezo.answer.student.base;

import javax.inject.Provider;

/**
 * Sets the presenter field of a BaseFragment; each fragment's injector calls it.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
