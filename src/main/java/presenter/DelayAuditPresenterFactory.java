/*
 * Dagger factory for DelayAuditPresenter: each get call builds a new presenter with the service
 * that the provider returns at that call.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.DelayAuditService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayAuditPresenterFactory implements Factory<DelayAuditPresenter> {
  private final Provider<DelayAuditService> delayAuditServiceProvider;

  public DelayAuditPresenterFactory(Provider<DelayAuditService> delayAuditServiceProvider) {
    this.delayAuditServiceProvider = delayAuditServiceProvider;
  }

  @Override
  public DelayAuditPresenter get() {
    return new DelayAuditPresenter(delayAuditServiceProvider.get());
  }

  /**
   * Static creator that wraps the given provider in a new factory.
   */
  public static DelayAuditPresenterFactory create(
      Provider<DelayAuditService> delayAuditServiceProvider) {
    return new DelayAuditPresenterFactory(delayAuditServiceProvider);
  }
}
