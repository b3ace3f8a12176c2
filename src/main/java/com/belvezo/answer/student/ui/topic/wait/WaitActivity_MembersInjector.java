/*
 * Injects WaitActivity by passing its presenter provider to the base-class injector for the
 * inherited mPresenter field. One injector instance can serve any number of activities, since it
 * holds only the provider.
 */
package com.belvezo.answer.student.ui.topic.wait;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitActivity_MembersInjector implements MembersInjector<WaitActivity>
{
    private final Provider<WaitPresenter> mPresenterProvider;

    public WaitActivity_MembersInjector(Provider<WaitPresenter> mPresenterProvider)
    {
        // Checked only when assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WaitActivity> create(Provider<WaitPresenter> mPresenterProvider)
    {
        return new WaitActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WaitActivity instance)
    {
        // A null activity fails with NullPointerException before the provider is touched.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
