/*
 * Dagger factory that builds an ExpiredOrderPresenter from a provider of
 * ExpiredOrderFragmentDataService.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.worksheet.ExpiredOrderFragmentDataService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpiredOrderPresenterFactory implements Factory<ExpiredOrderPresenter> {
  private final Provider<ExpiredOrderFragmentDataService> providerProvider;

  public ExpiredOrderPresenterFactory(Provider<ExpiredOrderFragmentDataService> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ExpiredOrderPresenter get() {
    // Each get() returns a newly built presenter from createPresenter; nothing is cached.
    return createPresenter();
  }

  public ExpiredOrderPresenter createPresenter() {
    // The provider is queried on every call, so its binding decides whether presenters share one
    // service instance.
    return new ExpiredOrderPresenter(providerProvider.get());
  }

  public static ExpiredOrderPresenterFactory create(
      Provider<ExpiredOrderFragmentDataService> providerProvider) {
    return new ExpiredOrderPresenterFactory(providerProvider);
  }
}
