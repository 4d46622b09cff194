/*
 * Dagger factory for ComplainApprovalProgressPresenter: every get call builds a new presenter,
 * using the service that the provider returns at that moment.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.ComplainApprovalProgressService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainApprovalProgressPresenterFactory implements Factory<ComplainApprovalProgressPresenter> {
  private final Provider<ComplainApprovalProgressService> progressServiceProvider;

  public ComplainApprovalProgressPresenterFactory(Provider<ComplainApprovalProgressService> progressServiceProvider) {
    this.progressServiceProvider = progressServiceProvider;
  }

  @Override
  public ComplainApprovalProgressPresenter get() {
    return new ComplainApprovalProgressPresenter(progressServiceProvider.get());
  }

  /**
   * Static creator that wraps the given provider in a new factory instance.
   */
  public static ComplainApprovalProgressPresenterFactory create(
      Provider<ComplainApprovalProgressService> progressServiceProvider) {
    return new ComplainApprovalProgressPresenterFactory(progressServiceProvider);
  }
}
