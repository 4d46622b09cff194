/*
 * Dagger factory that builds a PendingDetailPresenter from providers of the detail and
 * assisting-people services. get() delegates to createPresenter, which reads both providers and
 * passes them in constructor order.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingDetailPresenterFactory implements Factory<PendingDetailPresenter> {
  /**
   * Supplies the service for detail loading and item completion.
   */
  private final Provider<PendingDetailDataService> pendingDetailProvider;

  /**
   * Supplies the service for the assisting-people lookup.
   */
  private final Provider<AssistingPeopleService> assistingPeopleProvider;

  public PendingDetailPresenterFactory(Provider<PendingDetailDataService> pendingDetailProvider,
      Provider<AssistingPeopleService> assistingPeopleProvider) {
    this.pendingDetailProvider = pendingDetailProvider;
    this.assistingPeopleProvider = assistingPeopleProvider;
  }

  @Override
  public PendingDetailPresenter get() {
    // Each call returns a newly built presenter; nothing is cached.
    return createPresenter();
  }

  public PendingDetailPresenter createPresenter() {
    // Both providers are read on every call, so their bindings decide whether presenters share
    // service instances.
    return new PendingDetailPresenter(pendingDetailProvider.get(), assistingPeopleProvider.get());
  }

  public static PendingDetailPresenterFactory create(
      Provider<PendingDetailDataService> pendingDetailProvider,
      Provider<AssistingPeopleService> assistingPeopleProvider) {
    // Static entry point equivalent to the two-argument constructor.
    return new PendingDetailPresenterFactory(pendingDetailProvider, assistingPeopleProvider);
  }
}
