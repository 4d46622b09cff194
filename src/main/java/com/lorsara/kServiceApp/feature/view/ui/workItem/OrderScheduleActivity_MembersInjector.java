/*
 * Gives an OrderScheduleActivity its OrderSchedulePresenter. The injector keeps the Provider
 * passed to create or the constructor, and each injectMembers call pulls a presenter from it and
 * passes both to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import workitem.presenter.OrderSchedulePresenter;

import dagger.MembersInjector;

import com.lorsara.arms.base.XDaggerActivityInjector;

import javax.inject.Provider;

public final class OrderScheduleActivity_MembersInjector implements MembersInjector<OrderScheduleActivity> {
  private final Provider<OrderSchedulePresenter> provider;

  public OrderScheduleActivity_MembersInjector(Provider<OrderSchedulePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OrderScheduleActivity> create(Provider<OrderSchedulePresenter> provider) {
    return new OrderScheduleActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderScheduleActivity instance) {
    // A fresh get() per call means each activity instance is injected separately, and no presenter
    // is cached here.
    XDaggerActivityInjector.injectPresenter(instance, provider.get());
  }
}
