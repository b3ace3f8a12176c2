/*
 * Injects a RecordActivity by handing the presenter provider given at construction to
 * AutoBaseActivity_MembersInjector, which sets the presenter field.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordActivity_MembersInjector implements MembersInjector<RecordActivity> {
  private final Provider<RecordPresenter> mPresenterProvider;

  public RecordActivity_MembersInjector(Provider<RecordPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordActivity> create(
      Provider<RecordPresenter> mPresenterProvider) {
    return new RecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is set through the base activity's injector, using this provider.
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
