/*
 * Dagger factory that builds a PendingOrderPresenter from a provider of
 * PendingOrderFragmentDataService.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.worksheet.PendingOrderFragmentDataService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingOrderPresenterFactory implements Factory<PendingOrderPresenter> {
  private final Provider<PendingOrderFragmentDataService> providerProvider;

  public PendingOrderPresenterFactory(
      Provider<PendingOrderFragmentDataService> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PendingOrderPresenter get() {
    // Returns a new presenter on every call; no instance is cached.
    return createPresenter();
  }

  public PendingOrderPresenter createPresenter() {
    // The service is taken from the provider on each call, so the provider's binding decides
    // whether presenters share one instance.
    return new PendingOrderPresenter(providerProvider.get());
  }

  public static PendingOrderPresenterFactory create(
      Provider<PendingOrderFragmentDataService> providerProvider) {
    return new PendingOrderPresenterFactory(providerProvider);
  }
}
