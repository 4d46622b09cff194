/*
 * Supplies MineDownloadActivity with its presenter: create wraps a Provider of
 * EafWorkSheetPresenter, and each injectMembers call asks that provider for a presenter and hands
 * it, with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.zaldavel.EafWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineDownloadMembersInjector implements MembersInjector<MineDownloadActivity> {
  private final Provider<EafWorkSheetPresenter> provider;

  public MineDownloadMembersInjector(Provider<EafWorkSheetPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MineDownloadActivity> create(
      Provider<EafWorkSheetPresenter> provider) {
    return new MineDownloadMembersInjector(provider);
  }

  @Override
  public void injectMembers(MineDownloadActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
