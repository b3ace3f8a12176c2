/*
 * Builds MainTabPresenter objects for Dagger. The constructor keeps a members injector and one
 * provider for each presenter constructor argument. Each get pulls a value from every provider,
 * constructs the presenter, then runs the members injector on it. create is the static entry point
 * that wraps the constructor. Whether two presenters share a dependency depends on how each
 * provider is scoped, not on this factory.
 */
package com.belvezo.answer.student.ui.maintab;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainTabPresenter_Factory implements Factory<MainTabPresenter> {
  /**
   * Runs after construction, so members injected into MainTabPresenter are filled only once its
   * constructor has finished.
   */
  private final MembersInjector<MainTabPresenter> mainTabPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<SharepreferenceUtil> sharepreferenceUtilProvider;
  private final Provider<SocketHelper> socketHelperProvider;
  private final Provider<NotifyUtil> notifyUtilProvider;
  private final Provider<DbMethods> dbMethodsProvider;

  public MainTabPresenter_Factory(
      MembersInjector<MainTabPresenter> mainTabPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider,
      Provider<SocketHelper> socketHelperProvider,
      Provider<NotifyUtil> notifyUtilProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get.
    assert mainTabPresenterMembersInjector != null;
    this.mainTabPresenterMembersInjector = mainTabPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert sharepreferenceUtilProvider != null;
    this.sharepreferenceUtilProvider = sharepreferenceUtilProvider;
    assert socketHelperProvider != null;
    this.socketHelperProvider = socketHelperProvider;
    assert notifyUtilProvider != null;
    this.notifyUtilProvider = notifyUtilProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  /**
   * Every call builds a new presenter, so calling get twice gives two separate presenters,
   * whatever dependencies they may share. Arguments go in the presenter constructor's order:
   * application, HTTP helper, activity, preferences, socket helper, notification helper, database.
   */
  @Override
  public MainTabPresenter get() {
    return MembersInjectors.injectMembers(
        mainTabPresenterMembersInjector,
        new MainTabPresenter(
            appProvider.get(),
            httpMethodsProvider.get(),
            activityContextProvider.get(),
            sharepreferenceUtilProvider.get(),
            socketHelperProvider.get(),
            notifyUtilProvider.get(),
            dbMethodsProvider.get()));
  }

  /**
   * Static construction path that only forwards all eight arguments unchanged to the constructor.
   */
  public static Factory<MainTabPresenter> create(
      MembersInjector<MainTabPresenter> mainTabPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<Activity> activityContextProvider,
      Provider<SharepreferenceUtil> sharepreferenceUtilProvider,
      Provider<SocketHelper> socketHelperProvider,
      Provider<NotifyUtil> notifyUtilProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new MainTabPresenter_Factory(
        mainTabPresenterMembersInjector,
        appProvider,
        httpMethodsProvider,
        activityContextProvider,
        sharepreferenceUtilProvider,
        socketHelperProvider,
        notifyUtilProvider,
        dbMethodsProvider);
  }
}
