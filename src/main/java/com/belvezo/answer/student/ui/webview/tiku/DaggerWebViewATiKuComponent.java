/*
 * Dagger component that wires WebViewATiKuActivity. It exposes the parent AppComponent's
 * application, HTTP and preference objects as providers, memoizes the Activity from ActivityModule
 * and the presenter, and injects that presenter into the activity. Callers build it through
 * Builder with both an AppComponent and an ActivityModule, then call inject. initialize runs once
 * from the constructor, so every provider is in place before inject can be reached, and each
 * component instance yields at most one Activity and one presenter.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebViewATiKuComponent implements WebViewATiKuComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<StudentApplication> appProvider;
  private Provider<HttpMethods> httpMethodsProvider;
  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;
  private Provider<WebViewATiKuPresenter> webViewATiKuPresenterProvider;
  private MembersInjector<WebViewATiKuActivity> webViewATiKuActivityMembersInjector;

  private DaggerWebViewATiKuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory captures the builder's AppComponent and asks it again on every get(). A
   * null result throws NullPointerException with the given message.
   */
  private void initialize(final Builder builder) {
    this.appProvider =
      new Factory<StudentApplication>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public StudentApplication get() {
          return Preconditions.checkNotNull(
            appComponent.app(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // DoubleCheck wraps the module factory so the Activity is created once per component and
    // reused afterwards.
    this.provideActivityProvider =
      DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.httpMethodsProvider =
      new Factory<HttpMethods>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public HttpMethods get() {
          return Preconditions.checkNotNull(
            appComponent.httpMethods(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.sharedPreferencesUtilProvider =
      new Factory<SharepreferenceUtil>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public SharepreferenceUtil get() {
          return Preconditions.checkNotNull(
            appComponent.sharedPreferencesUtil(),
            "Cannot return null from a non-@Nullable component method");
        }
      };
    // The presenter is scoped to this component: the first get() builds it from the four
    // providers, and later calls return that same object. noOp means no further members are
    // injected into it.
    this.webViewATiKuPresenterProvider =
      DoubleCheck.provider(
        WebViewATiKuPresenter_Factory.create(
          MembersInjectors.<WebViewATiKuPresenter>noOp(),
          appProvider,
          provideActivityProvider,
          httpMethodsProvider,
          sharedPreferencesUtilProvider));
    // The activity injector is built from the presenter provider, so that provider must already be
    // assigned at this point.
    this.webViewATiKuActivityMembersInjector =
      WebViewATiKuActivity_MembersInjector.create(webViewATiKuPresenterProvider);
  }

  @Override
  public void inject(WebViewATiKuActivity webViewATiKuActivity) {
    // Hands the activity the presenter from the scoped provider, so injecting twice through one
    // component delivers the same presenter.
    webViewATiKuActivityMembersInjector.injectMembers(webViewATiKuActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * build fails fast with IllegalStateException naming the missing dependency, so a forgotten
     * setter shows up here and not inside a provider.
     */
    public WebViewATiKuComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewATiKuComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null at once, so the null checks in build only catch setters that
      // were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder webViewATiKuMoudle(WebViewATiKuMoudle webViewATiKuMoudle) {
      Preconditions.checkNotNull(webViewATiKuMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
