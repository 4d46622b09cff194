/*
 * Dagger factory for MyPublishTaskPresenter: each get call builds a new presenter with the task
 * service that the provider returns at that call.
 */
package presenter.task;

import com.lorsara.kServiceApp.feature.modle.my_publish.MyPublishTaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPublishTaskPresenterFactory implements Factory<MyPublishTaskPresenter> {
  private final Provider<MyPublishTaskService> taskServiceProvider;

  public MyPublishTaskPresenterFactory(Provider<MyPublishTaskService> taskServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public MyPublishTaskPresenter get() {
    return new MyPublishTaskPresenter(taskServiceProvider.get());
  }

  /**
   * Static creator that wraps the given provider in a new factory.
   */
  public static MyPublishTaskPresenterFactory create(
      Provider<MyPublishTaskService> taskServiceProvider) {
    return new MyPublishTaskPresenterFactory(taskServiceProvider);
  }
}
