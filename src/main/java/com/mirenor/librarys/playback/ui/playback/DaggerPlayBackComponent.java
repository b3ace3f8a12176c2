/*
 * Builds the objects PlayBackActivity needs and injects them. The Builder takes an ActivityModule
 * and the AppComponent, and build() checks that both were given. inject() then sets the activity's
 * presenter, image loader and user-info helper. The Activity comes from the module through a
 * provider wrapped in DoubleCheck, so it is created once per component and reused. The database
 * methods, user-info helper and image loader are fetched from the AppComponent at each injection
 * and rejected if null, and each inject call makes a new PlayBackPresenter.
 */
package com.mirenor.librarys.playback.ui.playback;

import android.app.Activity;

import com.mirenor.librarys.base.base.BaseActivity_MembersInjector;
import com.mirenor.librarys.base.di.component.AppComponent;
import com.mirenor.librarys.base.di.module.ActivityModule;
import com.mirenor.librarys.base.di.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects {@link PlayBackActivity}: a new PlayBackPresenter on the screen,
 * with the application's database and user.
 */
public final class DaggerPlayBackComponent implements PlayBackComponent {
  private final AppComponent appComponent;

  private Provider<Activity> provideActivityProvider;

  private DaggerPlayBackComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // DoubleCheck memoises the module's factory, so every get() on this component returns the same
    // Activity instance.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh presenter on each call; the component caches no presenter instance.
   */
  private PlayBackPresenter getPlayBackPresenter() {
    return new PlayBackPresenter(provideActivityProvider.get(),
        Preconditions.checkNotNull(appComponent.dbMethods(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserInfoHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(PlayBackActivity playBackActivity) {
    BaseActivity_MembersInjector.injectMPresenter(playBackActivity, getPlayBackPresenter());
    BaseActivity_MembersInjector.injectImageLoader(playBackActivity, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
    // The user-info helper is asked of the AppComponent a second time here, separately from the
    // one handed to the presenter.
    PlayBackActivity_MembersInjector.injectUserInfoHelper(playBackActivity, Preconditions.checkNotNull(appComponent.getUserInfoHelper(), "Cannot return null from a non-@Nullable component method"));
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

    public PlayBackComponent build() {
      // build() throws IllegalStateException if either setter was never called; the setters
      // themselves throw NullPointerException on a null argument.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlayBackComponent(activityModule, appComponent);
    }
  }
}
