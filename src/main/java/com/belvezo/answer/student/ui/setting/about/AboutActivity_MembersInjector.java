/*
 * Sets the presenter on an AboutActivity by passing mPresenterProvider to the base activity's
 * injector, because the mPresenter field belongs to AutoBaseActivity.
 */
package com.belvezo.answer.student.ui.setting.about;

import com.belvezo.answer.student.base.AutoBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {  
    // Asserts only check when assertions are enabled; otherwise a null provider is stored and
    // fails at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider) {  
      return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {  
    // A null activity fails at once with a clear message instead of inside the base injector.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }
    AutoBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
