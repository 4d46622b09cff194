/*
 * Dagger factory for ApplyForDisablePresenter: each get call takes the service from the provider
 * and builds a new presenter with it.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.ApplyForDisableService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyForDisablePresenterFactory implements Factory<ApplyForDisablePresenter> {
  private final Provider<ApplyForDisableService> serviceProvider;

  public ApplyForDisablePresenterFactory(Provider<ApplyForDisableService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApplyForDisablePresenter get() {
    return new ApplyForDisablePresenter(serviceProvider.get());
  }

  /**
   * Static creator that wraps the given provider in a new factory.
   */
  public static ApplyForDisablePresenterFactory create(
      Provider<ApplyForDisableService> serviceProvider) {
    return new ApplyForDisablePresenterFactory(serviceProvider);
  }
}
