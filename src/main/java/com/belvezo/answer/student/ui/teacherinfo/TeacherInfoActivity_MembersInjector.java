/*
 * Fills a TeacherInfoActivity's presenter from a supplied provider, handing the field write to
 * AutoBaseActivity_MembersInjector.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherInfoActivity_MembersInjector
    implements MembersInjector<TeacherInfoActivity> {
  private final Provider<TeacherInfoPresenter> mPresenterProvider;

  public TeacherInfoActivity_MembersInjector(Provider<TeacherInfoPresenter> mPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherInfoActivity> create(
      Provider<TeacherInfoPresenter> mPresenterProvider) {
    return new TeacherInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherInfoActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
