/*
 * Builds OwnerVisitPresenter instances under Dagger's Factory contract. It holds one Provider per
 * constructor dependency and calls each provider's get() whenever a presenter is built. Each get()
 * call returns a new presenter object.
 */
package app.customer.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;
import com.lorsara.kServiceApp.feature.modle.service.OwnerInformationService;
import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OwnerVisitPresenterFactory implements Factory<OwnerVisitPresenter> {
  /**
   * Supplies the service behind the group, building, house and owner lookups.
   */
  private final Provider<OwnerInformationService> ownerServiceProvider;

  private final Provider<CustomerVisitedService> visitedServiceProvider;

  private final Provider<WelvoVexDataService> problemServiceProvider;

  public OwnerVisitPresenterFactory(Provider<OwnerInformationService> ownerServiceProvider, Provider<CustomerVisitedService> visitedServiceProvider, Provider<WelvoVexDataService> problemServiceProvider) {
    this.ownerServiceProvider = ownerServiceProvider;
    this.visitedServiceProvider = visitedServiceProvider;
    this.problemServiceProvider = problemServiceProvider;
  }

  @Override
  public OwnerVisitPresenter get() {
    // Delegates to createPresenter, so both entry points build presenters the same way.
    return createPresenter();
  }

  public OwnerVisitPresenter createPresenter() {
    // Arguments follow the constructor's order: owner, visited, then problem service.
    return new OwnerVisitPresenter(ownerServiceProvider.get(), visitedServiceProvider.get(), problemServiceProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three providers.
   */
  public static OwnerVisitPresenterFactory newInstance(Provider<OwnerInformationService> ownerServiceProvider, Provider<CustomerVisitedService> visitedServiceProvider, Provider<WelvoVexDataService> problemServiceProvider) {
    return new OwnerVisitPresenterFactory(ownerServiceProvider, visitedServiceProvider, problemServiceProvider);
  }
}
