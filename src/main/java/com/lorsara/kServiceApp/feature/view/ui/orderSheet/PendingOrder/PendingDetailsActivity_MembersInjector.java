/*
 * Gives PendingDetailsActivity its one dependency. Each injectMembers call takes a
 * PendingDetailAuditPresenter from the provider and passes it, together with the activity, to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.worksheet2.PendingDetailAuditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingDetailsActivity_MembersInjector
    implements MembersInjector<PendingDetailsActivity> {
  private final Provider<PendingDetailAuditPresenter> presenterProvider;

  public PendingDetailsActivity_MembersInjector(
      Provider<PendingDetailAuditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingDetailsActivity> create(
      Provider<PendingDetailAuditPresenter> presenterProvider) {
    return new PendingDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingDetailsActivity instance) {
    // This activity gets the audit presenter type, not the PendingDetailPresenter used for
    // PendingCompleteDetailsActivity.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
