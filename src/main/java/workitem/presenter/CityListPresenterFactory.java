/*
 * Produces CityListPresenter objects for Dagger. Each get() call routes through newInstance(),
 * which takes the current UpCityListDataService from the provider and constructs a new presenter
 * with it.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.UpCityListDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CityListPresenterFactory implements Factory<CityListPresenter> {
    private final Provider<UpCityListDataService> serviceProvider;

    public CityListPresenterFactory(Provider<UpCityListDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CityListPresenter get() {
        return newInstance();
    }

    public CityListPresenter newInstance() {
        return new CityListPresenter(serviceProvider.get());
    }

    /**
     * Static creation method that just forwards to the constructor.
     */
    public static CityListPresenterFactory create(
            Provider<UpCityListDataService> serviceProvider) {
        return new CityListPresenterFactory(serviceProvider);
    }
}
