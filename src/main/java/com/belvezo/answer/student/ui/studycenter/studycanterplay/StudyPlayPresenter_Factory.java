/*
 * Dagger factory that builds a new StudyPlayPresenter each time get is called. It reads the
 * application, the Activity and HttpMethods from their providers, passes them to the injected
 * constructor, and then runs the members injector on the new instance. The static create method
 * takes the same four dependencies and returns a factory.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyPlayPresenter_Factory implements Factory<StudyPlayPresenter> {
  private final MembersInjector<StudyPlayPresenter> studyPlayPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  public StudyPlayPresenter_Factory(
      MembersInjector<StudyPlayPresenter> studyPlayPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null is stored as is and
    // fails later, when get uses it.
    assert studyPlayPresenterMembersInjector != null;
    this.studyPlayPresenterMembersInjector = studyPlayPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
  }

  @Override
  public StudyPlayPresenter get() {
    // The factory does no caching, so each call builds a separate presenter with its own mList and
    // flags.
    return MembersInjectors.injectMembers(
        studyPlayPresenterMembersInjector,
        new StudyPlayPresenter(appProvider.get(), contextProvider.get(), httpMethodsProvider.get()));
  }

  /**
   * Same result as calling the constructor, but returned as the Factory interface.
   */
  public static Factory<StudyPlayPresenter> create(
      MembersInjector<StudyPlayPresenter> studyPlayPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> contextProvider,
      Provider<HttpMethods> httpMethodsProvider) {
    return new StudyPlayPresenter_Factory(
        studyPlayPresenterMembersInjector, appProvider, contextProvider, httpMethodsProvider);
  }
}
