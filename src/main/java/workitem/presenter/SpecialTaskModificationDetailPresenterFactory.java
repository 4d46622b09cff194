/*
 * Builds presenters for dependency injection: each get() call asks the stored provider for a data
 * service and passes it to a new ModificationDetailPresenterImpl, so no presenter instance is
 * shared between calls.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskModificationDetailDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpecialTaskModificationDetailPresenterFactory implements Factory {
  private final Provider<SpecialTaskModificationDetailDataService> serviceProvider;

  public SpecialTaskModificationDetailPresenterFactory(Provider<SpecialTaskModificationDetailDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Typed counterpart of get(); the provider is consulted on every call rather than once at
   * construction.
   */
  public ModificationDetailPresenterImpl createPresenter() {
    return new ModificationDetailPresenterImpl(serviceProvider.get());
  }

  public static SpecialTaskModificationDetailPresenterFactory create(Provider<SpecialTaskModificationDetailDataService> serviceProvider) {
    return new SpecialTaskModificationDetailPresenterFactory(serviceProvider);
  }
}
