/*
 * Creates TopicInputPresenter objects for Dagger from four providers: the application, the
 * activity, HttpMethods and PicStorage. Each get call reads every provider and constructs a new
 * presenter. It then passes the presenter through the supplied members injector before returning
 * it. The factory keeps no instance, so whether a presenter is reused depends on how the owning
 * component wraps this factory.
 */
package com.belvezo.answer.student.ui.topic.input;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.http.HttpMethods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicInputPresenter_Factory implements Factory<TopicInputPresenter> {
  /**
   * Applied to each freshly built presenter. When the presenter has no injected fields this can be
   * a no-op injector.
   */
  private final MembersInjector<TopicInputPresenter> topicInputPresenterMembersInjector;
  private final Provider<StudentApplication> appProvider;
  private final Provider<Activity> activityContextProvider;
  private final Provider<HttpMethods> httpMethodsProvider;
  /**
   * Supplies the fourth constructor argument. Whether that storage object is shared is decided by
   * the provider passed in, not here.
   */
  private final Provider<PicStorage> picStorageProvider;

  public TopicInputPresenter_Factory(
      MembersInjector<TopicInputPresenter> topicInputPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<PicStorage> picStorageProvider) {
    // These checks only run when Java assertions are enabled. Without them a null provider
    // surfaces later, as a NullPointerException in get.
    assert topicInputPresenterMembersInjector != null;
    this.topicInputPresenterMembersInjector = topicInputPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert picStorageProvider != null;
    this.picStorageProvider = picStorageProvider;
  }

  @Override
  public TopicInputPresenter get() {
    // Arguments are resolved in the order the TopicInputPresenter constructor declares them. A
    // change to that constructor needs matching changes here and in the create parameters.
    return MembersInjectors.injectMembers(
        topicInputPresenterMembersInjector,
        new TopicInputPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            picStorageProvider.get()));
  }

  public static Factory<TopicInputPresenter> create(
      MembersInjector<TopicInputPresenter> topicInputPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<PicStorage> picStorageProvider) {
    // Static creation point that mirrors the constructor, so the component can build the factory
    // without calling new itself.
    return new TopicInputPresenter_Factory(
        topicInputPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        picStorageProvider);
  }
}
