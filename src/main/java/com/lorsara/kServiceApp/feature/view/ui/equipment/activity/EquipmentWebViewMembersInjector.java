/*
 * Supplies EquipmentWebViewActivity with its presenter: create wraps a Provider of
 * WorkSheetPresenter, and each injectMembers call asks that provider for a presenter and hands it,
 * with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.zaldavel.WorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentWebViewMembersInjector implements MembersInjector<EquipmentWebViewActivity> {
  private final Provider<WorkSheetPresenter> provider;

  public EquipmentWebViewMembersInjector(Provider<WorkSheetPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<EquipmentWebViewActivity> create(Provider<WorkSheetPresenter> provider) {
    return new EquipmentWebViewMembersInjector(provider);
  }

  @Override
  public void injectMembers(EquipmentWebViewActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
