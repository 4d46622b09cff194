/*
 * Supplies a CheckStandardActivity with its CheckStandardPresenter. create wraps a Provider, and
 * each injectMembers call takes one presenter from that Provider and hands it, with the activity,
 * to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerActivityInjector;
import workitem.presenter.CheckStandardPresenter;

import javax.inject.Provider;

public final class CheckStandardActivity_MembersInjector implements MembersInjector<CheckStandardActivity> {
  private final Provider<CheckStandardPresenter> provider;

  public CheckStandardActivity_MembersInjector(Provider<CheckStandardPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CheckStandardActivity> create(Provider<CheckStandardPresenter> provider) {
    return new CheckStandardActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CheckStandardActivity instance) {
    // provider.get() runs on every injection, so the Provider's own scoping decides whether
    // activities share a presenter.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
