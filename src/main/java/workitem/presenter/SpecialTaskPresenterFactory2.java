/*
 * Creates SpecialTaskPresenter instances for Dagger-style injection from a provider of
 * SpecialTaskFragmentDataService. The static create method wraps the provider. Each get call takes
 * a service from it and returns a new presenter, so this factory keeps no presenter of its own.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskFragmentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskPresenterFactory2 implements Factory<SpecialTaskPresenter> {
  private final Provider<SpecialTaskFragmentDataService> specialTaskServiceProvider;

  public SpecialTaskPresenterFactory2(
      Provider<SpecialTaskFragmentDataService> specialTaskServiceProvider) {

    this.specialTaskServiceProvider = specialTaskServiceProvider;
  }

  @Override
  public SpecialTaskPresenter get() {
    return newSpecialTaskPresenter();
  }

  public SpecialTaskPresenter newSpecialTaskPresenter() {
    return new SpecialTaskPresenter(specialTaskServiceProvider.get());
  }

  public static SpecialTaskPresenterFactory2 create(
      Provider<SpecialTaskFragmentDataService> specialTaskServiceProvider) {
    return new SpecialTaskPresenterFactory2(specialTaskServiceProvider);
  }
}
