/*
 * Fills a CustomerTagActivity's injected members. The presenter goes through the shared activity
 * injector helper, and the permission helper and the error handler are written straight into the
 * activity's fields. Each injectMembers call asks every provider for one value, so whether the
 * activity gets a fresh or a shared object depends on how each provider is scoped.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import app.customer.presenter.WelvoVexPresenter;

import com.lorsara.arms.base.XDaggerActivityInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerTagActivity_MembersInjector implements MembersInjector<CustomerTagActivity> {
  private final Provider<WelvoVexPresenter> presenterProvider;
  private final Provider<RxPermissions> permissionProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CustomerTagActivity_MembersInjector(Provider<WelvoVexPresenter> presenterProvider,
      Provider<RxPermissions> permissionProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.permissionProvider = permissionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CustomerTagActivity> create(
      Provider<WelvoVexPresenter> presenterProvider,
      Provider<RxPermissions> permissionProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new CustomerTagActivity_MembersInjector(presenterProvider, permissionProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(CustomerTagActivity instance) {
    // The presenter is set through XDaggerActivityInjector rather than by a field write here. The
    // other two members use the static setters below, in the order presenter, permissions, error
    // handler.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, permissionProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so a null passed in is stored as
   * it is.
   */
  public static void injectRxPermissions(CustomerTagActivity instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectErrorHandler(CustomerTagActivity instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
