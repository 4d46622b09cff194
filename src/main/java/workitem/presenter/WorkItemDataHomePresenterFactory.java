/*
 * Injector factory for WorkItemDataHomePresenter: every get() delegates to createPresenter, which
 * resolves the data service from the provider and constructs a new presenter.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataHomeService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkItemDataHomePresenterFactory implements Factory {
  private final Provider<WorkItemDataHomeService> serviceProvider;

  public WorkItemDataHomePresenterFactory(Provider<WorkItemDataHomeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * The provider is queried on each call, so this factory never reuses a presenter.
   */
  public WorkItemDataHomePresenter createPresenter() {
    return new WorkItemDataHomePresenter(serviceProvider.get());
  }

  public static WorkItemDataHomePresenterFactory create(
      Provider<WorkItemDataHomeService> serviceProvider) {
    return new WorkItemDataHomePresenterFactory(serviceProvider);
  }
}
