/*
 * Implements AppComponent by turning each AppModule provider method into a caching Provider.
 * Callers obtain a Builder, set a non-null AppModule and call build, which runs initialize once to
 * wire the providers. Each provider is wrapped in DoubleCheck, so the first get runs the module
 * method and later calls return the same object. Dependencies among bindings are passed as
 * providers, so the Context, HttpMethods and other objects are created on first request rather
 * than when the component is built.
 */
package com.belvezo.answer.student.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.module.AppModule;
import com.belvezo.answer.student.di.module.AppModule_ProvideApplicationContextFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvideDbMethodsFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvideHttpMethodsFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvideNotifyUtilFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvidePicStorageFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvideSocketHelperFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvideStudentApplicationFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvidesSharedPreferencesFactory;
import com.belvezo.answer.student.di.module.AppModule_ProvidesSharepreferenceUtilFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is set once in initialize and never reassigned; every accessor reads one of them,
   * so none may be used before the constructor finishes.
   */
  private Provider<StudentApplication> provideStudentApplicationProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<HttpMethods> provideHttpMethodsProvider;
  private Provider<DbMethods> provideDbMethodsProvider;
  private Provider<SharedPreferences> providesSharedPreferencesProvider;
  private Provider<SharepreferenceUtil> providesSharepreferenceUtilProvider;
  private Provider<PicStorage> providePicStorageProvider;
  private Provider<SocketHelper> provideSocketHelperProvider;
  private Provider<NotifyUtil> provideNotifyUtilProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the Context provider must be assigned before the HttpMethods, DbMethods,
   * SocketHelper and NotifyUtil factories capture it, and HttpMethods before SocketHelper;
   * reordering would hand a factory a field that is still null.
   */
  private void initialize(final Builder builder) {  
    this.provideStudentApplicationProvider = DoubleCheck.provider(AppModule_ProvideStudentApplicationFactory.create(builder.appModule));
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideHttpMethodsProvider = DoubleCheck.provider(AppModule_ProvideHttpMethodsFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideDbMethodsProvider = DoubleCheck.provider(AppModule_ProvideDbMethodsFactory.create(builder.appModule, provideApplicationContextProvider));
    this.providesSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory.create(builder.appModule));
    this.providesSharepreferenceUtilProvider = DoubleCheck.provider(AppModule_ProvidesSharepreferenceUtilFactory.create(builder.appModule));
    this.providePicStorageProvider = DoubleCheck.provider(AppModule_ProvidePicStorageFactory.create(builder.appModule));
    // SocketHelper gets the same cached Context and HttpMethods instances that getContext() and
    // httpMethods() return, because it receives their DoubleCheck providers rather than new
    // factories.
    this.provideSocketHelperProvider = DoubleCheck.provider(AppModule_ProvideSocketHelperFactory.create(builder.appModule, provideApplicationContextProvider, provideHttpMethodsProvider));
    this.provideNotifyUtilProvider = DoubleCheck.provider(AppModule_ProvideNotifyUtilFactory.create(builder.appModule, provideApplicationContextProvider));
  }

  @Override
  public StudentApplication app() {  
    return provideStudentApplicationProvider.get();
  }

  @Override
  public Context getContext() {  
    return provideApplicationContextProvider.get();
  }

  /**
   * Each accessor delegates to its cached provider, so repeated calls return the same instance;
   * for example, two calls to httpMethods() yield one object.
   */
  @Override
  public HttpMethods httpMethods() {  
    return provideHttpMethodsProvider.get();
  }

  @Override
  public DbMethods dbMethods() {  
    return provideDbMethodsProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {  
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public SharepreferenceUtil sharedPreferencesUtil() {  
    return providesSharepreferenceUtilProvider.get();
  }

  @Override
  public PicStorage picStorage() {  
    return providePicStorageProvider.get();
  }

  @Override
  public SocketHelper socketHelper() {  
    return provideSocketHelperProvider.get();
  }

  @Override
  public NotifyUtil notifyUtil() {  
    return provideNotifyUtilProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
  
    private Builder() {  
    }
  
    /**
     * build fails fast with IllegalStateException when appModule was never set, and the message
     * names the module class.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  
    public Builder appModule(AppModule appModule) {  
      // checkNotNull throws NullPointerException on a null module, so build's own check only
      // catches a module that was never set; calling this twice keeps the last module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
