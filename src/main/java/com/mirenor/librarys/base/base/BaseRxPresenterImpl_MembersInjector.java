/*
 * Dagger members injector for BaseRxPresenterImpl. Its only job is to write a Logger from the
 * provider into the presenter's protected logger field.
 */
package com.mirenor.librarys.base.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.slf4j.Logger;

public final class BaseRxPresenterImpl_MembersInjector<T extends BaseView> implements MembersInjector<BaseRxPresenterImpl<T>> {
  private final Provider<Logger> loggerProvider;

  public BaseRxPresenterImpl_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static <T extends BaseView> MembersInjector<BaseRxPresenterImpl<T>> create(Provider<Logger> loggerProvider) {
    return new BaseRxPresenterImpl_MembersInjector<T>(loggerProvider);
  }

  @Override
  public void injectMembers(BaseRxPresenterImpl<T> instance) {
    // The logger is set only when injection runs. A presenter built without this injector keeps
    // logger null.
    injectLogger(instance, loggerProvider.get());
  }

  public static <T extends BaseView> void injectLogger(BaseRxPresenterImpl<T> instance, Logger logger) {
    instance.logger = logger;
  }
}
