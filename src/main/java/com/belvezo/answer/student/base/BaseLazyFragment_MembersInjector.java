package com.belvezo.answer.student.base;

import javax.inject.Provider;

/**
 * Sets the presenter field of a BaseLazyFragment; each fragment's injector calls it.
 */
public final class BaseLazyFragment_MembersInjector {

    private BaseLazyFragment_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(
            BaseLazyFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
