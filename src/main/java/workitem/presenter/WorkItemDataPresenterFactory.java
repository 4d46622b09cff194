/*
 * Provides WorkItemDataPresenter instances to the injector, resolving a WorkItemDataService from
 * the provider for each new presenter.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkItemDataPresenterFactory implements Factory {
  private final Provider<WorkItemDataService> serviceProvider;

  public WorkItemDataPresenterFactory(Provider<WorkItemDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public WorkItemDataPresenter createPresenter() {
    return new WorkItemDataPresenter(serviceProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() or createPresenter runs.
   */
  public static WorkItemDataPresenterFactory create(
      Provider<WorkItemDataService> serviceProvider) {
    return new WorkItemDataPresenterFactory(serviceProvider);
  }
}
