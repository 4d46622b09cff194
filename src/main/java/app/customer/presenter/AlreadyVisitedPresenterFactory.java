/*
 * Dagger Factory that builds an AlreadyVisitedPresenter from a Provider of CustomerVisitedService;
 * get() and createPresenter() each construct a new presenter and ask the provider for the service
 * on every call.
 */
package app.customer.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlreadyVisitedPresenterFactory implements Factory<AlreadyVisitedPresenter> {
  private final Provider<CustomerVisitedService> serviceProvider;

  public AlreadyVisitedPresenterFactory(Provider<CustomerVisitedService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AlreadyVisitedPresenter get() {
    return createPresenter();
  }

  public AlreadyVisitedPresenter createPresenter() {
    return new AlreadyVisitedPresenter(serviceProvider.get());
  }

  /**
   * Static entry point that only forwards the provider to the constructor.
   */
  public static AlreadyVisitedPresenterFactory create(Provider<CustomerVisitedService> serviceProvider) {
    return new AlreadyVisitedPresenterFactory(serviceProvider);
  }
}
