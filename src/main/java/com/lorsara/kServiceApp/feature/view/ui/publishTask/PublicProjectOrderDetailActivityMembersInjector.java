/*
 * Supplies a PublicProjectOrderDetailActivity with its PendingDetailPresenter: create wraps a
 * provider, and injectMembers takes one presenter from it per call and passes it, with the
 * activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.task.PendingDetailPresenter;

import javax.inject.Provider;

public final class PublicProjectOrderDetailActivityMembersInjector implements MembersInjector<PublicProjectOrderDetailActivity> {
  private final Provider<PendingDetailPresenter> provider;

  public PublicProjectOrderDetailActivityMembersInjector(Provider<PendingDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PublicProjectOrderDetailActivity> create(Provider<PendingDetailPresenter> provider) {
    return new PublicProjectOrderDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PublicProjectOrderDetailActivity instance) {
    // The provider is asked on every injectMembers call, not when this injector is built.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
