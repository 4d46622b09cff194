/*
 * Dagger members injector for DispatchDetailActivity, which receives a
 * ProjectWorkSheetDetailPresenter rather than a dispatch-specific presenter. The provider is fixed
 * at construction or through create, and each injectMembers call asks it for an instance and hands
 * that, with the activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.ProjectWorkSheetDetailPresenter;

import javax.inject.Provider;

public final class DispatchDetailActivityMembersInjector
    implements MembersInjector<DispatchDetailActivity> {
  private final Provider<ProjectWorkSheetDetailPresenter> provider;

  public DispatchDetailActivityMembersInjector(Provider<ProjectWorkSheetDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<DispatchDetailActivity> create(Provider<ProjectWorkSheetDetailPresenter> provider) {
    return new DispatchDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(DispatchDetailActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
