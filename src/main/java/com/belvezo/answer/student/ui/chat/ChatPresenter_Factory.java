/*
 * Builds ChatPresenter instances for Dagger. Each get call pulls one value from each of the six
 * providers and passes them to the ChatPresenter constructor in a fixed order. It then runs the
 * members injector on the new object and returns it, so both constructor and member injection are
 * complete before the presenter is used. Nothing is cached here, and every get yields a new
 * presenter.
 */
package com.belvezo.answer.student.ui.chat;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields and methods.
   */
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private final Provider<StudentApplication> appProvider;

  private final Provider<Activity> activityContextProvider;

  private final Provider<HttpMethods> httpMethodsProvider;

  private final Provider<SocketHelper> socketHelperProvider;

  private final Provider<PicStorage> picStorageProvider;

  private final Provider<DbMethods> dbMethodsProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SocketHelper> socketHelperProvider,
      Provider<PicStorage> picStorageProvider,
      Provider<DbMethods> dbMethodsProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later when get dereferences it.
    assert chatPresenterMembersInjector != null;
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
    assert httpMethodsProvider != null;
    this.httpMethodsProvider = httpMethodsProvider;
    assert socketHelperProvider != null;
    this.socketHelperProvider = socketHelperProvider;
    assert picStorageProvider != null;
    this.picStorageProvider = picStorageProvider;
    assert dbMethodsProvider != null;
    this.dbMethodsProvider = dbMethodsProvider;
  }

  @Override
  public ChatPresenter get() {
    // injectMembers returns the same instance it was given, after injecting its members.
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector,
        new ChatPresenter(
            appProvider.get(),
            activityContextProvider.get(),
            httpMethodsProvider.get(),
            socketHelperProvider.get(),
            picStorageProvider.get(),
            dbMethodsProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. Arguments must be supplied in the same
   * order.
   */
  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<StudentApplication> appProvider,
      Provider<Activity> activityContextProvider,
      Provider<HttpMethods> httpMethodsProvider,
      Provider<SocketHelper> socketHelperProvider,
      Provider<PicStorage> picStorageProvider,
      Provider<DbMethods> dbMethodsProvider) {
    return new ChatPresenter_Factory(
        chatPresenterMembersInjector,
        appProvider,
        activityContextProvider,
        httpMethodsProvider,
        socketHelperProvider,
        picStorageProvider,
        dbMethodsProvider);
  }
}
