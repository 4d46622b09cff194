/*
 * Dagger factory for the special-task list presenter. Each get() call builds a new presenter from
 * the provided data service.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskFragmentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskPresenterFactory implements Factory<SpecialTaskPresenterImpl> {
  private final Provider<SpecialTaskFragmentDataService> dataServiceProvider;

  public SpecialTaskPresenterFactory(Provider<SpecialTaskFragmentDataService> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public SpecialTaskPresenterImpl get() {
    // A data service is taken from the provider on every call, and the presenter is not cached.
    return new SpecialTaskPresenterImpl(dataServiceProvider.get());
  }

  public static SpecialTaskPresenterFactory create(Provider<SpecialTaskFragmentDataService> dataServiceProvider) {
    return new SpecialTaskPresenterFactory(dataServiceProvider);
  }
}
