/*
 * Dagger factory that creates a new StaffInfoPresenter on every get(), each with a MainDataService
 * freshly taken from the provider.
 */
package app.staff2;

import com.lorsara.kServiceApp.feature.modle.service.MainDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StaffInfoPresenterFactory implements Factory<StaffInfoPresenter> {
	private final Provider<MainDataService> mainDataServiceProvider;

	public StaffInfoPresenterFactory(Provider<MainDataService> mainDataServiceProvider) {
		this.mainDataServiceProvider = mainDataServiceProvider;
	}

	@Override
	public StaffInfoPresenter get() {
		return newInstance();
	}

	public StaffInfoPresenter newInstance() {
		return new StaffInfoPresenter(mainDataServiceProvider.get());
	}

	/**
	 * Static helper equal to calling the constructor with the same provider.
	 */
	public static StaffInfoPresenterFactory create(Provider<MainDataService> mainDataServiceProvider) {
		return new StaffInfoPresenterFactory(mainDataServiceProvider);
	}
}
