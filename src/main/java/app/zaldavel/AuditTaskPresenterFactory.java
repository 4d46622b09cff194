/*
 * Creates AuditTaskPresenter instances for Dagger's Factory contract. It takes one service from
 * its Provider for each presenter it builds.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuditTaskPresenterFactory implements Factory<AuditTaskPresenter> {
  private final Provider<ZaldaVelService> taskServiceProvider;

  public AuditTaskPresenterFactory(Provider<ZaldaVelService> taskServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public AuditTaskPresenter get() {
    // Each call builds a new presenter through createPresenter.
    return createPresenter();
  }

  public AuditTaskPresenter createPresenter() {
    return new AuditTaskPresenter(taskServiceProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static AuditTaskPresenterFactory newInstance(Provider<ZaldaVelService> taskServiceProvider) {
    return new AuditTaskPresenterFactory(taskServiceProvider);
  }
}
