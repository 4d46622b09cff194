package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import presenter.WorkItemAssignPresenter;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;

import hl.g_2;

/**
 * Puts a WorkItemAssignPresenter from the provider into the activity through
 * XDaggerActivityInjector.
 */
public final class QcsDispatchActivity_MembersInjector
    implements g_2<QcsDispatchActivity> {
  private final Provider<WorkItemAssignPresenter> presenterProvider;

  public QcsDispatchActivity_MembersInjector(
      Provider<WorkItemAssignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<QcsDispatchActivity> create(
      Provider<WorkItemAssignPresenter> presenterProvider) {
    return new QcsDispatchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(QcsDispatchActivity instance) {
    // The provider is asked once for each injected instance.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
