package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelMenuPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelMenuPresenter on an IntelligentMeterReadingFragment. a() fetches from the
 * provider each time it runs, so provider scoping decides whether instances share a presenter.
 */
public final class IntelligentMeterReadingFragmentMembersInjector implements MembersInjector<IntelligentMeterReadingFragment> {
  private final Provider<ZaldaVelMenuPresenter> presenterProvider;

  public IntelligentMeterReadingFragmentMembersInjector(
      Provider<ZaldaVelMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntelligentMeterReadingFragment> create(
      Provider<ZaldaVelMenuPresenter> presenterProvider) {
    return new IntelligentMeterReadingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntelligentMeterReadingFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
