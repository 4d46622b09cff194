/*
 * Dagger Factory for PrjOrderTaskPresenter: each get builds a new presenter around a
 * PrjOrderTaskService fetched from the Provider at that moment.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrjOrderTaskPresenterFactory implements Factory<PrjOrderTaskPresenter> {
  private final Provider<PrjOrderTaskService> prjOrderTaskServiceProvider;

  public PrjOrderTaskPresenterFactory(Provider<PrjOrderTaskService> prjOrderTaskServiceProvider) {
    this.prjOrderTaskServiceProvider = prjOrderTaskServiceProvider;
  }

  @Override
  public PrjOrderTaskPresenter get() {
    // Delegates to newInstance, so no presenter is cached.
    return newInstance();
  }

  public PrjOrderTaskPresenter newInstance() {
    return new PrjOrderTaskPresenter(prjOrderTaskServiceProvider.get());
  }

  public static PrjOrderTaskPresenterFactory create(
      Provider<PrjOrderTaskService> prjOrderTaskServiceProvider) {
    // Static counterpart of the constructor.
    return new PrjOrderTaskPresenterFactory(prjOrderTaskServiceProvider);
  }
}
