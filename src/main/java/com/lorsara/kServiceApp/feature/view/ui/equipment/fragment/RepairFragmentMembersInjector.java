package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelListPresenter2;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelListPresenter2 on a RepairFragment. a() asks the provider on each call, so
 * provider scope decides whether presenters are shared.
 */
public final class RepairFragmentMembersInjector implements MembersInjector<RepairFragment> {
  private final Provider<ZaldaVelListPresenter2> presenterProvider;

  public RepairFragmentMembersInjector(Provider<ZaldaVelListPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepairFragment> create(
      Provider<ZaldaVelListPresenter2> presenterProvider) {
    return new RepairFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepairFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
