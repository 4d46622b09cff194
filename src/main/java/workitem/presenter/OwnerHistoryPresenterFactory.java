/*
 * Dagger Factory that builds an OwnerHistoryPresenter around an OwnerHistoryDataService taken from
 * the held Provider.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.OwnerHistoryDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OwnerHistoryPresenterFactory implements Factory<OwnerHistoryPresenter> {
  private final Provider<OwnerHistoryDataService> dataServiceProvider;

  public OwnerHistoryPresenterFactory(Provider<OwnerHistoryDataService> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public OwnerHistoryPresenter get() {
    // Delegates to newInstance, so each call returns a new presenter.
    return newInstance();
  }

  public OwnerHistoryPresenter newInstance() {
    // The provider is asked again for every presenter, so whether presenters share a data service
    // depends on that provider.
    return new OwnerHistoryPresenter(dataServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static OwnerHistoryPresenterFactory create(
      Provider<OwnerHistoryDataService> dataServiceProvider) {
    return new OwnerHistoryPresenterFactory(dataServiceProvider);
  }
}
