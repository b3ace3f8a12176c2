/*
 * Builds the object graph for the web view screen and injects it into WebViewLibActivity. The
 * Builder collects an ActivityModule and the parent AppComponent, and initialize wires providers
 * from them. Application, shared preferences and database come from the parent component on each
 * request. The activity and the presenter are cached once per component instance. inject hands the
 * presenter provider to the activity's members injector.
 */
package com.belvezo.answer.student.ui.webview;

import android.app.Activity;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.component.AppComponent;
import com.belvezo.answer.student.di.module.ActivityModule;
import com.belvezo.answer.student.di.module.ActivityModule_ProvideActivityFactory;
import com.belvezo.answer.student.utils.SharepreferenceUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebViewLibComponent implements WebViewLibComponent {
  /**
   * Fields are set only once, in initialize, and are never reassigned, so one component keeps one
   * provider graph.
   */
  private Provider<StudentApplication> appProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<SharepreferenceUtil> sharedPreferencesUtilProvider;

  private Provider<DbMethods> dbMethodsProvider;

  private Provider<WebViewLibPresenter> webViewLibPresenterProvider;

  private MembersInjector<WebViewLibActivity> webViewLibActivityMembersInjector;

  private DaggerWebViewLibComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is built last because its factory needs the four providers created
   * before it. DoubleCheck makes each injection from this component get the same presenter and
   * activity. The three anonymous factories do not cache; each get() asks the parent component
   * again and fails if it returns null.
   */
  @SuppressWarnings("unchecked")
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
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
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
    this.dbMethodsProvider =
        new Factory<DbMethods>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DbMethods get() {
            return Preconditions.checkNotNull(
                appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.webViewLibPresenterProvider =
        DoubleCheck.provider(
            WebViewLibPresenter_Factory.create(
                MembersInjectors.<WebViewLibPresenter>noOp(),
                appProvider,
                provideActivityProvider,
                sharedPreferencesUtilProvider,
                dbMethodsProvider));
    // The injector holds the cached presenter provider, so repeated inject calls set the same
    // presenter instance.
    this.webViewLibActivityMembersInjector =
        WebViewLibActivity_MembersInjector.create(webViewLibPresenterProvider);
  }

  @Override
  public void inject(WebViewLibActivity webViewLibActivity) {
    webViewLibActivityMembersInjector.injectMembers(webViewLibActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the parent component must be set before build, otherwise an
     * IllegalStateException names the missing one.
     */
    public WebViewLibComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewLibComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder webViewLibMoudle(WebViewLibMoudle webViewLibMoudle) {
      Preconditions.checkNotNull(webViewLibMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
