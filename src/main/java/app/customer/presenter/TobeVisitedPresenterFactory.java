/*
 * Builds TobeVisitedPresenter instances for injection, passing in the service taken from its
 * Provider; each get() or createPresenter() call constructs a new presenter.
 */
package app.customer.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TobeVisitedPresenterFactory implements Factory<TobeVisitedPresenter> {
  private final Provider<CustomerVisitedService> serviceProvider;

  public TobeVisitedPresenterFactory(Provider<CustomerVisitedService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TobeVisitedPresenter get() {
    return createPresenter();
  }

  public TobeVisitedPresenter createPresenter() {
    return new TobeVisitedPresenter(serviceProvider.get());
  }

  /**
   * Static factory method that only wraps the provider in a new factory.
   */
  public static TobeVisitedPresenterFactory create(Provider<CustomerVisitedService> serviceProvider) {
    return new TobeVisitedPresenterFactory(serviceProvider);
  }
}
