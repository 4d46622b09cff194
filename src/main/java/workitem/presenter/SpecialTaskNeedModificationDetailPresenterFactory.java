/*
 * Supplies SpecialTaskNeedModificationDetailPresenter instances to the injector; get() delegates
 * to createPresenter, which pulls a fresh data service from the provider and builds a new
 * presenter each time.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskNeedModificationDetailDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpecialTaskNeedModificationDetailPresenterFactory implements Factory {
  private final Provider<SpecialTaskNeedModificationDetailDataService> serviceProvider;

  public SpecialTaskNeedModificationDetailPresenterFactory(Provider<SpecialTaskNeedModificationDetailDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public SpecialTaskNeedModificationDetailPresenter createPresenter() {
    return new SpecialTaskNeedModificationDetailPresenter(serviceProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it only stores the provider and does
   * not call it.
   */
  public static SpecialTaskNeedModificationDetailPresenterFactory create(Provider<SpecialTaskNeedModificationDetailDataService> serviceProvider) {
    return new SpecialTaskNeedModificationDetailPresenterFactory(serviceProvider);
  }
}
