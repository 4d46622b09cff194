/*
 * Dagger factory for ComplaintSheetDetailsPresenter: each get call builds a new presenter with the
 * details service that the provider returns at that time.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.ComplaintSheetDetailsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintSheetDetailsPresenterFactory implements Factory<ComplaintSheetDetailsPresenter> {
  private final Provider<ComplaintSheetDetailsService> detailsServiceProvider;

  public ComplaintSheetDetailsPresenterFactory(
      Provider<ComplaintSheetDetailsService> detailsServiceProvider) {
    this.detailsServiceProvider = detailsServiceProvider;
  }

  @Override
  public ComplaintSheetDetailsPresenter get() {
    return new ComplaintSheetDetailsPresenter(detailsServiceProvider.get());
  }

  /**
   * Static creator that wraps the given provider in a new factory instance.
   */
  public static ComplaintSheetDetailsPresenterFactory create(
      Provider<ComplaintSheetDetailsService> detailsServiceProvider) {
    return new ComplaintSheetDetailsPresenterFactory(detailsServiceProvider);
  }
}
