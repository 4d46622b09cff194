/*
 * Injects a WorkItemHomePresenter into a WorkItemActivity. The Provider is stored at construction,
 * and injectMembers fetches a presenter from it and lets XDaggerActivityInjector.injectPresenter
 * attach it to the activity.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import workitem.presenter.WorkItemHomePresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerActivityInjector;

import javax.inject.Provider;

public final class WorkItemActivity_MembersInjector implements MembersInjector<WorkItemActivity> {
  private final Provider<WorkItemHomePresenter> provider;

  public WorkItemActivity_MembersInjector(Provider<WorkItemHomePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WorkItemActivity> create(Provider<WorkItemHomePresenter> provider) {
    return new WorkItemActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WorkItemActivity instance) {
    // Must run before the activity uses its presenter, since this call is the only place this
    // injector supplies one.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
