/*
 * Creates SpecialTaskPastDueDetailPresenter objects for the injector. Each one is built from a
 * data service taken from the provider at the moment get() or createPresenter is called.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskPastDueDetailDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpecialTaskPastDueDetailPresenterFactory implements Factory {
  private final Provider<SpecialTaskPastDueDetailDataService> serviceProvider;

  public SpecialTaskPastDueDetailPresenterFactory(Provider<SpecialTaskPastDueDetailDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * No caching: two calls return two presenters, each with whatever the provider returned for that
   * call.
   */
  public SpecialTaskPastDueDetailPresenter createPresenter() {
    return new SpecialTaskPastDueDetailPresenter(serviceProvider.get());
  }

  public static SpecialTaskPastDueDetailPresenterFactory create(
      Provider<SpecialTaskPastDueDetailDataService> serviceProvider) {
    return new SpecialTaskPastDueDetailPresenterFactory(serviceProvider);
  }
}
