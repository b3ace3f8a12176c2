package com.belvezo.answer.student.base;

import javax.inject.Provider;

/**
 * Sets the presenter field of a BaseWebViewFragment; each fragment's injector calls it.
 */
public final class BaseWebViewFragment_MembersInjector {

    private BaseWebViewFragment_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseWebViewFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
