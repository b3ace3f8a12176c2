/*
 * Dagger members injector for BaseActivity. It holds one provider per @Inject field, and
 * injectMembers asks each provider for a value and writes it into the activity's protected field.
 * The static inject methods set a single field and can be called on their own.
 */
package com.mirenor.librarys.base.base;

import com.mirenor.librarys.base.integration.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Each provider.get() call yields whatever the provider's scope gives, which may be a new
    // object or a shared one. The presenter is set before the image loader.
    injectMPresenter(instance, mPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P extends BasePresenter> void injectImageLoader(BaseActivity<P> instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
