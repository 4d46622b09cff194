/*
 * Dagger factory wiring WelvoVexDataService into WelvoVexPresenter; it holds only the provider and
 * keeps no presenter between calls.
 */
package app.problem;

import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Makes a new WelvoVexPresenter on every get(), asking the provider for an WelvoVexDataService
 * each time.
 */
public final class WelvoVexPresenterFactory implements Factory<WelvoVexPresenter> {
	private final Provider<WelvoVexDataService> welvoVexDataServiceProvider;
	
	public WelvoVexPresenterFactory(Provider<WelvoVexDataService> welvoVexDataServiceProvider) {
		this.welvoVexDataServiceProvider = welvoVexDataServiceProvider;
	}
	
	@Override
	public WelvoVexPresenter get() {
		return newInstance();
	}
	
	/**
	 * Both get() and newInstance() end here, so they behave identically.
	 */
	public WelvoVexPresenter newInstance() {
		return new WelvoVexPresenter(welvoVexDataServiceProvider.get());
	}
	
	/**
	 * Static counterpart of the constructor; the provider is not queried until the first get().
	 */
	public static WelvoVexPresenterFactory create(Provider<WelvoVexDataService> welvoVexDataServiceProvider) {
		return new WelvoVexPresenterFactory(welvoVexDataServiceProvider);
	}
}
