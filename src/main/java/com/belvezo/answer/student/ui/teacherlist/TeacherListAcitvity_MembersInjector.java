/*
 * Injects TeacherListAcitvity by handing its presenter provider to the base activity's injector.
 * create and the constructor are equivalent, and the provider is asserted non-null.
 */
package com.belvezo.answer.student.ui.teacherlist;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherListAcitvity_MembersInjector
    implements MembersInjector<TeacherListAcitvity> {
  private final Provider<TeacherListPresenter> mPresenterProvider;

  public TeacherListAcitvity_MembersInjector(
      Provider<TeacherListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherListAcitvity> create(
      Provider<TeacherListPresenter> mPresenterProvider) {
    return new TeacherListAcitvity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherListAcitvity instance) {
    // A null activity throws a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
