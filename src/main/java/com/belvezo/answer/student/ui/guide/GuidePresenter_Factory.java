/*
 * Supplies GuidePresenter instances to the guide component. Each get pulls the application from
 * appProvider, constructs a new presenter with it and runs the given members injector on the
 * result. Nothing is cached, so repeated calls give distinct presenters.
 */
package com.belvezo.answer.student.ui.guide;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> guidePresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<StudentApplication> appProvider) {
    assert guidePresenterMembersInjector != null;
    this.guidePresenterMembersInjector = guidePresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public GuidePresenter get() {
    // With the no-op injector passed in by DaggerGuideComponent, this step leaves the presenter
    // exactly as the constructor built it.
    return MembersInjectors.injectMembers(
        guidePresenterMembersInjector, new GuidePresenter(appProvider.get()));
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<StudentApplication> appProvider) {
    return new GuidePresenter_Factory(guidePresenterMembersInjector, appProvider);
  }
}
