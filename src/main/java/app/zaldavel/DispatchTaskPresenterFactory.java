/*
 * Creates DispatchTaskPresenter instances for Dagger's Factory contract. Each one is built around
 * the service its Provider supplies at that moment.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DispatchTaskPresenterFactory implements Factory<DispatchTaskPresenter> {
  private final Provider<ZaldaVelService> taskServiceProvider;

  public DispatchTaskPresenterFactory(Provider<ZaldaVelService> taskServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public DispatchTaskPresenter get() {
    // Returns a new presenter on every call through createPresenter.
    return createPresenter();
  }

  public DispatchTaskPresenter createPresenter() {
    return new DispatchTaskPresenter(taskServiceProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static DispatchTaskPresenterFactory newInstance(Provider<ZaldaVelService> taskServiceProvider) {
    return new DispatchTaskPresenterFactory(taskServiceProvider);
  }
}
