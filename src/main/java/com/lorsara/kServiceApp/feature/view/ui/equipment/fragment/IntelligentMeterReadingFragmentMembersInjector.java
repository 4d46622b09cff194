package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelMenuPresenter;

import hl.g_2;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelMenuPresenter on an IntelligentMeterReadingFragment. a() fetches from the
 * provider each time it runs, so provider scoping decides whether instances share a presenter.
 */
public final class IntelligentMeterReadingFragmentMembersInjector implements g_2<IntelligentMeterReadingFragment> {
  private final Provider<ZaldaVelMenuPresenter> presenterProvider;

  public IntelligentMeterReadingFragmentMembersInjector(
      Provider<ZaldaVelMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<IntelligentMeterReadingFragment> create(
      Provider<ZaldaVelMenuPresenter> presenterProvider) {
    return new IntelligentMeterReadingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(IntelligentMeterReadingFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
