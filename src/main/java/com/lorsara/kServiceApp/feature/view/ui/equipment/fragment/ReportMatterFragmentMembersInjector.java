package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelListOrderPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelListOrderPresenter on a ReportMatterFragment. Each a() call takes a value
 * from the provider, so its scoping decides whether fragments share a presenter.
 */
public final class ReportMatterFragmentMembersInjector implements MembersInjector<ReportMatterFragment> {
  private final Provider<ZaldaVelListOrderPresenter> presenterProvider;

  public ReportMatterFragmentMembersInjector(
      Provider<ZaldaVelListOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportMatterFragment> create(
      Provider<ZaldaVelListOrderPresenter> presenterProvider) {
    return new ReportMatterFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportMatterFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
