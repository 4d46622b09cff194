/*
 * Dagger members injector for MainActivity that fills two dependencies from stored providers.
 * injectMembers first passes a fetched MainPresenter, with the activity, to
 * XDaggerActivityInjector.injectPresenter. It then assigns a fetched RxErrorHandler to the
 * activity's errorHandler field.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import workitem.presenter.MainPresenter;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MainActivityMembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MainActivityMembersInjector(presenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
    // Runs after presenter injection. Each injectMembers call asks the provider again, because the
    // injector caches nothing.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Public and static, so callers can set the field without an injector instance. Writing
   * errorHandler directly from this class means that field cannot be private in MainActivity.
   */
  public static void injectErrorHandler(MainActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
