package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelListPresenter2;

import hl.g_2;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelListPresenter2 on a RepairFragment. a() asks the provider on each call, so
 * provider scope decides whether presenters are shared.
 */
public final class RepairFragmentMembersInjector implements g_2<RepairFragment> {
  private final Provider<ZaldaVelListPresenter2> presenterProvider;

  public RepairFragmentMembersInjector(Provider<ZaldaVelListPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<RepairFragment> create(
      Provider<ZaldaVelListPresenter2> presenterProvider) {
    return new RepairFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(RepairFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
