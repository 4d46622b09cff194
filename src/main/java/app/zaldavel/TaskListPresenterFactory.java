/*
 * Creates TaskListPresenter instances for Dagger's Factory contract. It pulls the service from its
 * Provider each time it builds a presenter.
 */
package app.zaldavel;

import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
  private final Provider<ZaldaVelService> taskServiceProvider;

  public TaskListPresenterFactory(Provider<ZaldaVelService> taskServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public TaskListPresenter get() {
    // Each call builds a new presenter through createPresenter.
    return createPresenter();
  }

  public TaskListPresenter createPresenter() {
    return new TaskListPresenter(taskServiceProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static TaskListPresenterFactory newInstance(Provider<ZaldaVelService> taskServiceProvider) {
    return new TaskListPresenterFactory(taskServiceProvider);
  }
}
