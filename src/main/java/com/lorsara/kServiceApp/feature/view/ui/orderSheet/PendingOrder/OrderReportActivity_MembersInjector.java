/*
 * Fills the two dependencies of OrderReportActivity. Each injectMembers call asks both providers
 * for a value. The presenter goes through XDaggerActivityInjector.injectPresenter, and the
 * AssistingPeopleService is written straight into the activity's assistingPeopleService field.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import com.lorsara.arms.base.XDaggerActivityInjector;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;

import app.worksheet2.OrderReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReportActivity_MembersInjector
    implements MembersInjector<OrderReportActivity> {
  private final Provider<OrderReportPresenter> presenterProvider;

  private final Provider<AssistingPeopleService> assistingPeopleServiceProvider;

  public OrderReportActivity_MembersInjector(
      Provider<OrderReportPresenter> presenterProvider,
      Provider<AssistingPeopleService> assistingPeopleServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.assistingPeopleServiceProvider = assistingPeopleServiceProvider;
  }

  public static MembersInjector<OrderReportActivity> create(
      Provider<OrderReportPresenter> presenterProvider,
      Provider<AssistingPeopleService> assistingPeopleServiceProvider) {
    return new OrderReportActivity_MembersInjector(presenterProvider, assistingPeopleServiceProvider);
  }

  @Override
  public void injectMembers(OrderReportActivity instance) {
    // The presenter is injected before the service; neither step reads the other's result.
    XDaggerActivityInjector.injectPresenter(instance, presenterProvider.get());
    injectAssistingPeopleService(instance, assistingPeopleServiceProvider.get());
  }

  /**
   * Being static, this can set the field without an injector instance. The direct assignment needs
   * the field to be visible within this package.
   */
  public static void injectAssistingPeopleService(
      OrderReportActivity instance, AssistingPeopleService assistingPeopleService) {
    instance.assistingPeopleService = assistingPeopleService;
  }
}
