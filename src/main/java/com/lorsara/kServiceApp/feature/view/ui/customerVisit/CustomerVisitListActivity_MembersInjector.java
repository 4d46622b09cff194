/*
 * Injects the single dependency of CustomerVisitListActivity, an AlreadyVisitedPresenter, by
 * handing the provider's value to the shared activity injector helper.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import app.customer.presenter.AlreadyVisitedPresenter;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 访客行动列表
 */
public final class CustomerVisitListActivity_MembersInjector implements MembersInjector<CustomerVisitListActivity> {
  private final Provider<AlreadyVisitedPresenter> presenterProvider;

  public CustomerVisitListActivity_MembersInjector(
      Provider<AlreadyVisitedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerVisitListActivity> create(
      Provider<AlreadyVisitedPresenter> presenterProvider) {
    return new CustomerVisitListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerVisitListActivity instance) {
    // Calls presenterProvider.get() on every injection, so injecting the same activity again
    // replaces its presenter with whatever the provider returns that time.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
