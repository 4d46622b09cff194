/*
 * Attaches a CloseWorkSheetPresenter to a WorkItemCloseActivity. create or the constructor stores
 * the Provider, and every injectMembers call obtains a presenter from it and delegates the
 * assignment to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import workitem.presenter.CloseWorkSheetPresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerActivityInjector;

import javax.inject.Provider;

public final class WorkItemCloseActivity_MembersInjector implements MembersInjector<WorkItemCloseActivity> {
  private final Provider<CloseWorkSheetPresenter> provider;

  public WorkItemCloseActivity_MembersInjector(Provider<CloseWorkSheetPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WorkItemCloseActivity> create(Provider<CloseWorkSheetPresenter> provider) {
    return new WorkItemCloseActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(WorkItemCloseActivity instance) {
    // The presenter type comes only from the Provider's generic type, so this injector works
    // whatever the Provider does internally.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
