/*
 * Dagger factory that builds a CompleteOrderPresenter from a provider of
 * CompleteOrderFragmentDataService.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.worksheet.CompleteOrderFragmentDataService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompleteOrderPresenterFactory implements Factory<CompleteOrderPresenter> {
  private final Provider<CompleteOrderFragmentDataService> providerProvider;

  public CompleteOrderPresenterFactory(
      Provider<CompleteOrderFragmentDataService> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CompleteOrderPresenter get() {
    // Each get() builds a new presenter through createPresenter; no instance is cached here.
    return createPresenter();
  }

  public CompleteOrderPresenter createPresenter() {
    // The service is pulled from the provider on each call, so the provider's own binding decides
    // whether presenters share one service.
    return new CompleteOrderPresenter(providerProvider.get());
  }

  public static CompleteOrderPresenterFactory create(
      Provider<CompleteOrderFragmentDataService> providerProvider) {
    return new CompleteOrderPresenterFactory(providerProvider);
  }
}
