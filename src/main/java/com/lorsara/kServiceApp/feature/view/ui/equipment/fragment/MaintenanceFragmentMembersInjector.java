/*
 * Supplies a MaintenanceFragment with a PatrolTaskListPresenter; the stored provider is read on
 * each injectMembers call and its value goes with the fragment to
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.PatrolTaskListPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

public final class MaintenanceFragmentMembersInjector implements MembersInjector<MaintenanceFragment> {
  private final Provider<PatrolTaskListPresenter> presenterProvider;

  public MaintenanceFragmentMembersInjector(
      Provider<PatrolTaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaintenanceFragment> create(
      Provider<PatrolTaskListPresenter> presenterProvider) {
    return new MaintenanceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MaintenanceFragment instance) {
    // No presenter is cached here: each injection asks the provider, whose binding decides if
    // instances are shared.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
