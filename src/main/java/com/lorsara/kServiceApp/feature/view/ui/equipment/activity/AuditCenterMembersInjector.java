/*
 * Binds the presenter into AuditCenterActivity during injection: create wraps the given Provider,
 * and each injectMembers call takes one AuditTaskPresenter from it and passes it, with the
 * activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.zaldavel.AuditTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditCenterMembersInjector implements MembersInjector<AuditCenterActivity> {
  private final Provider<AuditTaskPresenter> provider;

  public AuditCenterMembersInjector(Provider<AuditTaskPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AuditCenterActivity> create(
      Provider<AuditTaskPresenter> provider) {
    return new AuditCenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(AuditCenterActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
