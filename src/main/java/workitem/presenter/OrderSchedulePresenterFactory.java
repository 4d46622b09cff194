/*
 * Creates OrderSchedulePresenter instances for Dagger-style injection. The static create method
 * wraps a provider of OrderScheduleService. Each get call takes a new service from that provider
 * and builds a fresh presenter, so callers never share an instance through this factory.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.OrderScheduleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSchedulePresenterFactory implements Factory<OrderSchedulePresenter> {
  private final Provider<OrderScheduleService> orderScheduleServiceProvider;

  public OrderSchedulePresenterFactory(
      Provider<OrderScheduleService> orderScheduleServiceProvider) {

    this.orderScheduleServiceProvider = orderScheduleServiceProvider;
  }

  @Override
  public OrderSchedulePresenter get() {
    return newOrderSchedulePresenter();
  }

  public OrderSchedulePresenter newOrderSchedulePresenter() {
    return new OrderSchedulePresenter(
        orderScheduleServiceProvider.get());
  }

  public static OrderSchedulePresenterFactory create(
      Provider<OrderScheduleService> orderScheduleServiceProvider) {
    return new OrderSchedulePresenterFactory(orderScheduleServiceProvider);
  }
}
