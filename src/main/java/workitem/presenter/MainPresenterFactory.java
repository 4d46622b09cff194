/*
 * Builds MainPresenter instances for Dagger-style injection from two providers: one for
 * MainDataService and one for ApiFactory. Each get call pulls a fresh value from both providers
 * and constructs a new presenter. That presenter's constructor then uses the ApiFactory to create
 * its CacheApi. create is the static entry point that wraps the providers.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.MainDataService;

import dagger.internal.Factory;
import api.ApiFactory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainDataService> mainDataServiceProvider;

  private final Provider<ApiFactory> cacheApiProvider;

  public MainPresenterFactory(
      Provider<MainDataService> mainDataServiceProvider, Provider<ApiFactory> cacheApiProvider) {

    this.mainDataServiceProvider = mainDataServiceProvider;
    this.cacheApiProvider = cacheApiProvider;
  }

  @Override
  public MainPresenter get() {
    return newMainPresenter();
  }

  public MainPresenter newMainPresenter() {
    return new MainPresenter(mainDataServiceProvider.get(), cacheApiProvider.get());
  }

  public static MainPresenterFactory create(
      Provider<MainDataService> mainDataServiceProvider, Provider<ApiFactory> cacheApiProvider) {
    return new MainPresenterFactory(mainDataServiceProvider, cacheApiProvider);
  }
}
