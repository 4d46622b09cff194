package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelListPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelListPresenter on an InspectionFragment. a() asks the provider on every
 * call, so the provider's scope decides whether presenters are shared.
 */
public final class InspectionFragmentMembersInjector implements MembersInjector<InspectionFragment> {
  private final Provider<ZaldaVelListPresenter> presenterProvider;

  public InspectionFragmentMembersInjector(Provider<ZaldaVelListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionFragment> create(
      Provider<ZaldaVelListPresenter> presenterProvider) {
    return new InspectionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InspectionFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
