/*
 * Gives WorkOrderScheduleActivity its one dependency. Each injectMembers call takes a
 * WorkSheetAssistPresenter from the provider and passes it, together with the activity, to
 * XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import com.lorsara.arms.base.XDaggerActivityInjector;

import app.worksheet2.WorkSheetAssistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderScheduleActivity_MembersInjector
    implements MembersInjector<WorkOrderScheduleActivity> {
  private final Provider<WorkSheetAssistPresenter> presenterProvider;

  public WorkOrderScheduleActivity_MembersInjector(
      Provider<WorkSheetAssistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkOrderScheduleActivity> create(
      Provider<WorkSheetAssistPresenter> presenterProvider) {
    return new WorkOrderScheduleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkOrderScheduleActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice requests a
    // second presenter value.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
  }
}
