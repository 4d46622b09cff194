/*
 * Factory that hands the injector a new SpecialTaskPastDueFragmentPresenter for each get() call,
 * taking the data service from the stored provider each time.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskPastDueFragmentDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpecialTaskPastDueFragmentPresenterFactory
    implements Factory {
  private final Provider<SpecialTaskPastDueFragmentDataService> serviceProvider;

  public SpecialTaskPastDueFragmentPresenterFactory(Provider<SpecialTaskPastDueFragmentDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public SpecialTaskPastDueFragmentPresenter createPresenter() {
    return new SpecialTaskPastDueFragmentPresenter(serviceProvider.get());
  }

  /**
   * Wraps the given provider without resolving it; the service is fetched only when a presenter is
   * created.
   */
  public static SpecialTaskPastDueFragmentPresenterFactory create(
      Provider<SpecialTaskPastDueFragmentDataService> serviceProvider) {
    return new SpecialTaskPastDueFragmentPresenterFactory(serviceProvider);
  }
}
