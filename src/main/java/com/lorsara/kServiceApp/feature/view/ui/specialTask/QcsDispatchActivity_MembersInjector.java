/*
 * Gives a QcsDispatchActivity its WorkItemAssignPresenter. create or the constructor stores the
 * provider, and each injectMembers call takes one presenter from it and passes it, with the
 * activity, to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import workitem.presenter.WorkItemAssignPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import dagger.MembersInjector;

public final class QcsDispatchActivity_MembersInjector
    implements MembersInjector<QcsDispatchActivity> {
  private final Provider<WorkItemAssignPresenter> presenterProvider;

  public QcsDispatchActivity_MembersInjector(
      Provider<WorkItemAssignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QcsDispatchActivity> create(
      Provider<WorkItemAssignPresenter> presenterProvider) {
    return new QcsDispatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QcsDispatchActivity instance) {
    // The provider is asked only at this point, so its own scope decides whether activities share
    // one presenter.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
