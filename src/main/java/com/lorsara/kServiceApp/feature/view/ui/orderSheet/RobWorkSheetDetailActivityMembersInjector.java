/*
 * Dagger members injector giving RobWorkSheetDetailActivity its RobWorkSheetDetailPresenter.
 * Construction, directly or through the static create, only stores the provider; nothing is
 * fetched until injectMembers calls provider.get() and hands that presenter and the activity to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.RobWorkSheetDetailPresenter;

import javax.inject.Provider;

public final class RobWorkSheetDetailActivityMembersInjector
    implements MembersInjector<RobWorkSheetDetailActivity> {
  private final Provider<RobWorkSheetDetailPresenter> provider;

  public RobWorkSheetDetailActivityMembersInjector(
      Provider<RobWorkSheetDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RobWorkSheetDetailActivity> create(
      Provider<RobWorkSheetDetailPresenter> provider) {
    return new RobWorkSheetDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RobWorkSheetDetailActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
