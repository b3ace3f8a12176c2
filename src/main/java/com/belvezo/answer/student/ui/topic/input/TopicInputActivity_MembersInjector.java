/*
 * Puts the presenter into a TopicInputActivity by handing its stored provider to the base
 * activity's injector. A null instance is refused with a NullPointerException.
 */
package com.belvezo.answer.student.ui.topic.input;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicInputActivity_MembersInjector implements MembersInjector<TopicInputActivity> {
    private final Provider<TopicInputPresenter> mPresenterProvider;

    public TopicInputActivity_MembersInjector(Provider<TopicInputPresenter> mPresenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider is kept.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TopicInputActivity> create(
            Provider<TopicInputPresenter> mPresenterProvider) {
        return new TopicInputActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TopicInputActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
