/*
 * Dagger members injector for WorkOrderDetailActivity; it injects the same
 * ProjectWorkSheetDetailPresenter type as the dispatch detail screen. The provider is stored at
 * construction or through create, and injectMembers fetches one presenter from it per call and
 * passes it to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.ProjectWorkSheetDetailPresenter;

import javax.inject.Provider;

public final class WorkOrderDetailActivityMembersInjector
    implements MembersInjector<WorkOrderDetailActivity> {
  private final Provider<ProjectWorkSheetDetailPresenter> provider;

  public WorkOrderDetailActivityMembersInjector(
      Provider<ProjectWorkSheetDetailPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WorkOrderDetailActivity> create(
      Provider<ProjectWorkSheetDetailPresenter> provider) {
    return new WorkOrderDetailActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(WorkOrderDetailActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
