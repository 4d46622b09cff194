/*
 * Injects a TobeVisitedFragment's presenter through the fragment-side injector helper, in the same
 * way the activity injectors use XDaggerActivityInjector.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import app.customer.presenter.TobeVisitedPresenter;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 访客行动列表
 */
public final class TobeVisitedFragment_MembersInjector implements MembersInjector<TobeVisitedFragment> {
  private final Provider<TobeVisitedPresenter> presenterProvider;

  public TobeVisitedFragment_MembersInjector(Provider<TobeVisitedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TobeVisitedFragment> create(
      Provider<TobeVisitedPresenter> presenterProvider) {
    return new TobeVisitedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TobeVisitedFragment instance) {
    // Only the presenter is set. This injector gives the fragment no permission or error-handler
    // fields.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());

  }
}
