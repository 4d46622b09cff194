/*
 * Injects a WorkItemDataPresenter into a WorkItemDetailActivity. The Provider given to create is
 * kept in a final field, and injectMembers asks it for a presenter and passes that to
 * XDaggerActivityInjector.injectPresenter with the activity.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import workitem.presenter.WorkItemDataPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerActivityInjector;

import javax.inject.Provider;

public final class WorkItemDetailActivity_MembersInjector implements MembersInjector<WorkItemDetailActivity> {
  private final Provider<WorkItemDataPresenter> provider;

  public WorkItemDetailActivity_MembersInjector(Provider<WorkItemDataPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WorkItemDetailActivity> create(Provider<WorkItemDataPresenter> provider) {
    return new WorkItemDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WorkItemDetailActivity instance) {
    // Calling injectMembers twice on one activity requests a second presenter and injects it
    // again.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
