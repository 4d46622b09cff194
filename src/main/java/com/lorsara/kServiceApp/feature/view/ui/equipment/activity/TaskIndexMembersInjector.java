/*
 * Supplies TaskIndexActivity with its presenter: create wraps a Provider of ZaldaVelMenuPresenter,
 * and injectMembers hands one presenter from it, with the activity, to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.zaldavel.ZaldaVelMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts an ZaldaVelMenuPresenter onto TaskIndexActivity; it must run before initData, whose
 * requests go through mPresenter.
 */
public final class TaskIndexMembersInjector implements MembersInjector<TaskIndexActivity> {
  private final Provider<ZaldaVelMenuPresenter> provider;

  public TaskIndexMembersInjector(Provider<ZaldaVelMenuPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TaskIndexActivity> create(
      Provider<ZaldaVelMenuPresenter> provider) {
    return new TaskIndexMembersInjector(provider);
  }

  @Override
  public void injectMembers(TaskIndexActivity instance) {
    // provider.get() runs on every injection, so injecting the same activity twice asks the
    // provider twice.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
