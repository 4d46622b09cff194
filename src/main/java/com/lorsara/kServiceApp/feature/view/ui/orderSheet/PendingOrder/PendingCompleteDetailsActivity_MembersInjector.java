/*
 * Gives PendingCompleteDetailsActivity its one dependency. Each injectMembers call takes a
 * PendingDetailPresenter from the provider and passes it, together with the activity, to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.worksheet2.PendingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingCompleteDetailsActivity_MembersInjector
    implements MembersInjector<PendingCompleteDetailsActivity> {
  private final Provider<PendingDetailPresenter> presenterProvider;

  public PendingCompleteDetailsActivity_MembersInjector(
      Provider<PendingDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingCompleteDetailsActivity> create(
      Provider<PendingDetailPresenter> presenterProvider) {
    return new PendingCompleteDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingCompleteDetailsActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice requests a
    // second presenter value.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
