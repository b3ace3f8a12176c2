package com.belvezo.answer.student.view.clip;

import com.belvezo.answer.student.application.StudentApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a ClipPresenter on each get() from the application supplied by appProvider, then runs
 * the members injector over it. Both dependencies are fixed at construction, and create is the
 * static entry point the component uses.
 */
public final class ClipPresenter_Factory implements Factory<ClipPresenter> {
  private final MembersInjector<ClipPresenter> clipPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  public ClipPresenter_Factory(
      MembersInjector<ClipPresenter> clipPresenterMembersInjector,
      Provider<StudentApplication> appProvider) {
    // These asserts reject null dependencies only when assertions are enabled.
    assert clipPresenterMembersInjector != null;
    this.clipPresenterMembersInjector = clipPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public ClipPresenter get() {
    // Constructor injection runs first, then field and method injection. The component passes a
    // no-op injector, so the second step does nothing there.
    return MembersInjectors.injectMembers(
        clipPresenterMembersInjector, new ClipPresenter(appProvider.get()));
  }

  public static Factory<ClipPresenter> create(
      MembersInjector<ClipPresenter> clipPresenterMembersInjector,
      Provider<StudentApplication> appProvider) {
    return new ClipPresenter_Factory(clipPresenterMembersInjector, appProvider);
  }
}
