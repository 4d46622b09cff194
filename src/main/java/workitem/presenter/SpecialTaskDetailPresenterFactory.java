/*
 * Dagger factory for the special-task detail presenter. Each get() call builds a new presenter.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskDetailDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskDetailPresenterFactory implements Factory<SpecialTaskDetailPresenterImpl> {
  private final Provider<SpecialTaskDetailDataService> dataServiceProvider;

  public SpecialTaskDetailPresenterFactory(Provider<SpecialTaskDetailDataService> dataServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public SpecialTaskDetailPresenterImpl get() {
    // The provider is asked for a data service on every call, so instances are not cached here.
    return new SpecialTaskDetailPresenterImpl(dataServiceProvider.get());
  }

  public static SpecialTaskDetailPresenterFactory create(Provider<SpecialTaskDetailDataService> dataServiceProvider) {
    return new SpecialTaskDetailPresenterFactory(dataServiceProvider);
  }
}
