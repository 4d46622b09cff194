/*
 * Supplies a MeterReadingFragment with a MaintenanceTaskListPresenter: the provider given to
 * create or the constructor is kept, and each injectMembers call takes one value from it for
 * XDaggerFragmentInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import app.zaldavel.MaintenanceTaskListPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerFragmentInjector;

import javax.inject.Provider;

public final class MeterReadingFragmentMembersInjector implements MembersInjector<MeterReadingFragment> {
  private final Provider<MaintenanceTaskListPresenter> presenterProvider;

  public MeterReadingFragmentMembersInjector(
      Provider<MaintenanceTaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeterReadingFragment> create(
      Provider<MaintenanceTaskListPresenter> presenterProvider) {
    return new MeterReadingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeterReadingFragment instance) {
    // Nothing is cached between calls, so two injections share a presenter only if the provider
    // returns the same one.
    XDaggerFragmentInjector.injectPresenter(instance, presenterProvider.get());
  }
}
