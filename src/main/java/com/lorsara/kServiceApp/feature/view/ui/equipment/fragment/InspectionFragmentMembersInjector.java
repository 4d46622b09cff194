package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelListPresenter;

import hl.g_2;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelListPresenter on an InspectionFragment. a() asks the provider on every
 * call, so the provider's scope decides whether presenters are shared.
 */
public final class InspectionFragmentMembersInjector implements g_2<InspectionFragment> {
  private final Provider<ZaldaVelListPresenter> presenterProvider;

  public InspectionFragmentMembersInjector(Provider<ZaldaVelListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<InspectionFragment> create(
      Provider<ZaldaVelListPresenter> presenterProvider) {
    return new InspectionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(InspectionFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
