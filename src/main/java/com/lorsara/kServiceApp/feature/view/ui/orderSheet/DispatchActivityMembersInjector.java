/*
 * Dagger members injector for DispatchActivity: injectMembers takes a DispatchPresenter from the
 * provider it has held since construction and passes it, with the activity, to
 * XDaggerActivityInjector.injectPresenter; create is a static factory that does the same as the
 * constructor.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.DispatchPresenter;

import javax.inject.Provider;

public final class DispatchActivityMembersInjector
    implements MembersInjector<DispatchActivity> {
  private final Provider<DispatchPresenter> provider;

  public DispatchActivityMembersInjector(Provider<DispatchPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DispatchActivity> create(Provider<DispatchPresenter> provider) {
    return new DispatchActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(DispatchActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
