/*
 * Builds the web container activity's injector from a required AppComponent; build fails through
 * checkBuilderRequirement if none was given. Each inject call creates a fresh
 * WebContainerPresenter and takes the image loader from the AppComponent.
 */
package com.mirenor.librarys.webview.ui.h5container;

import com.mirenor.librarys.base.base.BaseActivity_MembersInjector;
import com.mirenor.librarys.base.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger component that injects {@link WebContainerActivity}.
 */
public final class DaggerWebContainerComponent implements WebContainerComponent {
  /**
   * Kept only to supply the image loader on each inject.
   */
  private final AppComponent appComponent;

  private DaggerWebContainerComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WebContainerActivity activity) {
    // A new presenter on every inject, so two activities never share one.
    BaseActivity_MembersInjector.injectMPresenter(activity, new WebContainerPresenter());
    // checkNotNull throws with this message if the AppComponent returns null.
    BaseActivity_MembersInjector.injectImageLoader(activity, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is refused here, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebContainerComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebContainerComponent(appComponent);
    }
  }
}
