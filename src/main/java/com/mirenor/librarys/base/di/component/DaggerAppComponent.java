/*
 * Implements AppComponent by holding one memoizing provider per exposed object, all wired once in
 * initialize from the AppModule passed to the Builder. Each accessor calls get() on its provider,
 * so the first call creates the object and later calls return that same instance. Providers that
 * need other objects receive the earlier providers rather than values, so nothing is built until
 * first requested. UserInfoHelperImpl, for example, pulls the Application and SharepreferenceUtils
 * only when getUserInfoHelper or inject first needs it.
 */
package com.mirenor.librarys.base.di.component;

import android.app.Application;
import android.content.Context;

import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.delegate.AppDelegate;
import com.mirenor.librarys.base.delegate.AppDelegate_MembersInjector;
import com.mirenor.librarys.base.di.module.AppModule;
import com.mirenor.librarys.base.di.module.AppModule_ProvideApplicationContextFactory;
import com.mirenor.librarys.base.di.module.AppModule_ProvideApplicationFactory;
import com.mirenor.librarys.base.di.module.AppModule_ProvideDbMethodsFactory;
import com.mirenor.librarys.base.di.module.AppModule_ProvideImageLoaderFactory;
import com.mirenor.librarys.base.di.module.AppModule_ProvideLoggerFactory;
import com.mirenor.librarys.base.di.module.AppModule_ProvideNotifyUtilsFactory;
import com.mirenor.librarys.base.di.module.AppModule_ProvidesSharepreferenceUtilFactory;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.helper.UserInfoHelperImpl;
import com.mirenor.librarys.base.helper.UserInfoHelperImpl_Factory;
import com.mirenor.librarys.base.integration.imageloader.ImageLoader;
import com.mirenor.librarys.base.utils.NotifyUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.slf4j.Logger;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<NotifyUtils> provideNotifyUtilsProvider;

  private Provider<SharepreferenceUtils> providesSharepreferenceUtilProvider;

  /**
   * Typed as the concrete helper. getUserInfoHelper and injectAppDelegate both read it, so callers
   * and the delegate share one UserInfoHelperImpl.
   */
  private Provider<UserInfoHelperImpl> userInfoHelperImplProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;
  private Provider<DbMethods> provideDbMethodsProvider;
  private Provider<Logger> provideLoggerProvider;

  /**
   * Private, so components come only from builder(). The module is used only inside initialize and
   * is not kept as a field.
   */
  private DaggerAppComponent(AppModule appModule) {
    initialize(appModule);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider passed as a dependency (application, context, preferences) is
   * assigned before the factory that takes it, otherwise a null provider would be captured.
   * DoubleCheck wraps every factory so each object is created at most once per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule) {

    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(appModule));

    // NotifyUtils receives the context provider, not a Context, so the context is resolved on the
    // first get.
    this.provideNotifyUtilsProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotifyUtilsFactory.create(
                appModule, provideApplicationContextProvider));

    this.providesSharepreferenceUtilProvider =
        DoubleCheck.provider(AppModule_ProvidesSharepreferenceUtilFactory.create(appModule));

    this.userInfoHelperImplProvider =
        DoubleCheck.provider(
            UserInfoHelperImpl_Factory.create(
                provideApplicationProvider, providesSharepreferenceUtilProvider));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(AppModule_ProvideImageLoaderFactory.create(appModule));
    this.provideDbMethodsProvider =
        DoubleCheck.provider(
            AppModule_ProvideDbMethodsFactory.create(appModule, provideApplicationContextProvider));
    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(appModule));
  }

  @Override
  public Application app() {
    return provideApplicationProvider.get();
  }

  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public NotifyUtils notifyUtils() {
    return provideNotifyUtilsProvider.get();
  }

  @Override
  public SharepreferenceUtils sharedPreferencesUtil() {
    return providesSharepreferenceUtilProvider.get();
  }

  @Override
  public UserInfoHelper getUserInfoHelper() {
    return userInfoHelperImplProvider.get();
  }

  @Override
  public void inject(AppDelegate delegate) {
    injectAppDelegate(delegate);
  }

  @Override
  public ImageLoader getImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public DbMethods dbMethods() {
    return provideDbMethodsProvider.get();
  }

  @Override
  public Logger getLogger() {
    return provideLoggerProvider.get();
  }

  /**
   * Sets AppDelegate's user helper to the singleton and returns the same instance; inject ignores
   * the return value.
   */
  private AppDelegate injectAppDelegate(AppDelegate instance) {
    AppDelegate_MembersInjector.injectUserHelper(instance, userInfoHelperImplProvider.get());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    @Override
    public Builder setAppModule(AppModule appModule) {
      // A null module fails here immediately with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if setAppModule was never called, since every provider
      // depends on the module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
