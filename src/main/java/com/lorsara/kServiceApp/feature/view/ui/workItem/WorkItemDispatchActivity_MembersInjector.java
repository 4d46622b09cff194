/*
 * Hands a WorkItemAssignPresenter to a WorkItemDispatchActivity. The injector holds the Provider
 * from create or the constructor, and each injectMembers call gets one presenter from it and
 * routes it through XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import workitem.presenter.WorkItemAssignPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerActivityInjector;

import javax.inject.Provider;

public final class WorkItemDispatchActivity_MembersInjector implements MembersInjector<WorkItemDispatchActivity> {
  private final Provider<WorkItemAssignPresenter> provider;

  public WorkItemDispatchActivity_MembersInjector(Provider<WorkItemAssignPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WorkItemDispatchActivity> create(Provider<WorkItemAssignPresenter> provider) {
    return new WorkItemDispatchActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WorkItemDispatchActivity instance) {
    // Whether a new or a shared presenter arrives depends only on the Provider supplied at
    // construction.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
