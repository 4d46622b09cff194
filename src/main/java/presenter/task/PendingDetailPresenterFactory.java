/*
 * Dagger factory for PendingDetailPresenter. It holds one provider for each constructor argument,
 * and on each get it builds a new presenter from the values both providers return at that call.
 */
package presenter.task;

import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingDetailPresenterFactory implements Factory<PendingDetailPresenter> {
  private final Provider<PendingDetailDataService> detailServiceProvider;

  private final Provider<PrjOrderTaskService> prjOrderServiceProvider;

  public PendingDetailPresenterFactory(
      Provider<PendingDetailDataService> detailServiceProvider,
      Provider<PrjOrderTaskService> prjOrderServiceProvider) {
    this.detailServiceProvider = detailServiceProvider;
    this.prjOrderServiceProvider = prjOrderServiceProvider;
  }

  @Override
  public PendingDetailPresenter get() {
    // The arguments are passed in constructor order: the detail service first, then the order-task
    // service.
    return new PendingDetailPresenter(detailServiceProvider.get(), prjOrderServiceProvider.get());
  }

  /**
   * Static creator that takes the two providers in the same order as the constructor.
   */
  public static PendingDetailPresenterFactory create(
      Provider<PendingDetailDataService> detailServiceProvider,
      Provider<PrjOrderTaskService> prjOrderServiceProvider) {
    return new PendingDetailPresenterFactory(detailServiceProvider, prjOrderServiceProvider);
  }
}
