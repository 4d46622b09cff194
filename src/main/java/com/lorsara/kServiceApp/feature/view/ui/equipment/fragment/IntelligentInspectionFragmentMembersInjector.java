package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.ZaldaVelMenuPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

/**
 * Sets an ZaldaVelMenuPresenter on an IntelligentInspectionFragment. Every a() call fetches
 * from the provider, so whether fragments share one presenter depends on its scope.
 */
public final class IntelligentInspectionFragmentMembersInjector implements MembersInjector<IntelligentInspectionFragment> {
  private final Provider<ZaldaVelMenuPresenter> presenterProvider;

  public IntelligentInspectionFragmentMembersInjector(
      Provider<ZaldaVelMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntelligentInspectionFragment> create(
      Provider<ZaldaVelMenuPresenter> presenterProvider) {
    return new IntelligentInspectionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntelligentInspectionFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
