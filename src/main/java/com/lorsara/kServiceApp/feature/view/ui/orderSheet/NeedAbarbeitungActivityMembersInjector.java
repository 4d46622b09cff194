/*
 * Dagger members injector that supplies NeedAbarbeitungActivity with a
 * ProjectWorkApprovalPresenter. The static create and the constructor only store the provider;
 * injectMembers later calls provider.get() once per injection and passes the result, with the
 * activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

import presenter.ProjectWorkApprovalPresenter;

import javax.inject.Provider;

public final class NeedAbarbeitungActivityMembersInjector
    implements MembersInjector<NeedAbarbeitungActivity> {
  private final Provider<ProjectWorkApprovalPresenter> provider;

  public NeedAbarbeitungActivityMembersInjector(
      Provider<ProjectWorkApprovalPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<NeedAbarbeitungActivity> create(
      Provider<ProjectWorkApprovalPresenter> provider) {
    return new NeedAbarbeitungActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(NeedAbarbeitungActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
