/*
 * Dagger factory for ComplaintSheetPresenter: each get call returns a new presenter, using the
 * sheet service that the provider gives at that call.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.ComplaintSheetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintSheetPresenterFactory implements Factory<ComplaintSheetPresenter> {
  private final Provider<ComplaintSheetService> sheetServiceProvider;

  public ComplaintSheetPresenterFactory(Provider<ComplaintSheetService> sheetServiceProvider) {
    this.sheetServiceProvider = sheetServiceProvider;
  }

  @Override
  public ComplaintSheetPresenter get() {
    return new ComplaintSheetPresenter(sheetServiceProvider.get());
  }

  /**
   * Static creator that wraps the given provider in a new factory.
   */
  public static ComplaintSheetPresenterFactory create(
      Provider<ComplaintSheetService> sheetServiceProvider) {
    return new ComplaintSheetPresenterFactory(sheetServiceProvider);
  }
}
