/*
 * Dagger Factory for WelvoVexPresenter that holds one Provider per service the presenter needs.
 * Each get() goes through createPresenter(), which pulls a service from each provider. It passes
 * them in the constructor's order: owner information, customer visited, then welvo-vex data. The
 * static create method only forwards the three providers to the constructor.
 */
package app.customer.presenter;

import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;
import com.lorsara.kServiceApp.feature.modle.service.OwnerInformationService;
import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelvoVexPresenterFactory implements Factory<WelvoVexPresenter> {
    private final Provider<OwnerInformationService> ownerInformationServiceProvider;
    private final Provider<CustomerVisitedService> customerVisitedServiceProvider;
    private final Provider<WelvoVexDataService> welvoVexDataServiceProvider;
    /**
     * Stores the providers without calling them, so no service is requested until get() or
     * createPresenter() runs.
     */
    public WelvoVexPresenterFactory(Provider<OwnerInformationService> ownerInformationServiceProvider, Provider<CustomerVisitedService> customerVisitedServiceProvider,
                                     Provider<WelvoVexDataService> welvoVexDataServiceProvider) {
        this.ownerInformationServiceProvider = ownerInformationServiceProvider;
        this.customerVisitedServiceProvider = customerVisitedServiceProvider;
        this.welvoVexDataServiceProvider = welvoVexDataServiceProvider;
    }

    @Override
    public WelvoVexPresenter get() {
        return createPresenter();
    }

    public WelvoVexPresenter createPresenter() {
        // Each call asks every provider again, so whether presenters share service instances
        // depends on how the providers are scoped.
        return new WelvoVexPresenter(ownerInformationServiceProvider.get(),customerVisitedServiceProvider.get(),welvoVexDataServiceProvider.get());
    }

    public static WelvoVexPresenterFactory create(Provider<OwnerInformationService> ownerInformationServiceProvider, Provider<CustomerVisitedService> customerVisitedServiceProvider,
                                                   Provider<WelvoVexDataService> welvoVexDataServiceProvider) {
        return new WelvoVexPresenterFactory(ownerInformationServiceProvider,customerVisitedServiceProvider,welvoVexDataServiceProvider);
    }
}
