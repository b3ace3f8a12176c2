/*
 * Injects a SignWebActivity with a SignPresenter and an image loader. The builder refuses null in
 * each setter and fails at build if either the ActivityModule or the AppComponent was never set.
 * The activity comes from ActivityModule through a DoubleCheck provider, so one component hands
 * the same Activity to every presenter it creates. The UserInfoHelper comes from the AppComponent.
 */
package com.mirenor.librarys.webview.ui.sign;

import android.app.Activity;

import com.mirenor.librarys.base.base.BaseActivity_MembersInjector;
import com.mirenor.librarys.base.di.component.AppComponent;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.di.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects {@link SignWebActivity}: a new SignPresenter for the user.
 */
public final class DaggerSignComponent implements SignComponent {
  /**
   * Supplies the UserInfoHelper and the image loader on each inject.
   */
  private final AppComponent appComponent;

  private Provider<Activity> provideActivityProvider;

  private DaggerSignComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // DoubleCheck calls the module's factory on the first get() and returns that same object on
    // every later get().
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SignWebActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, new SignPresenter(provideActivityProvider.get(),
        Preconditions.checkNotNull(appComponent.getUserInfoHelper(), "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectImageLoader(activity, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SignComponent build() {
      // Both requirements are checked before construction, so a half-set builder never yields a
      // component.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSignComponent(activityModule, appComponent);
    }
  }
}
