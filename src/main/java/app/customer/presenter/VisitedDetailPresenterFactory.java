/*
 * Creates VisitedDetailPresenter instances for dependency injection; every get() delegates to
 * createPresenter(), which asks the Provider for a CustomerVisitedService and builds a fresh
 * presenter with it.
 */
package app.customer.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitedDetailPresenterFactory implements Factory<VisitedDetailPresenter> {
  private final Provider<CustomerVisitedService> serviceProvider;

  public VisitedDetailPresenterFactory(Provider<CustomerVisitedService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VisitedDetailPresenter get() {
    return createPresenter();
  }

  public VisitedDetailPresenter createPresenter() {
    return new VisitedDetailPresenter(serviceProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static VisitedDetailPresenterFactory create(Provider<CustomerVisitedService> serviceProvider) {
    return new VisitedDetailPresenterFactory(serviceProvider);
  }
}
