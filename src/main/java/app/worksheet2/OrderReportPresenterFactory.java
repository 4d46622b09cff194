/*
 * Dagger factory that builds an OrderReportPresenter from two providers, one for
 * OrderReportDataService and one for AssistingPeopleService. get() delegates to createPresenter,
 * which asks both providers for instances each time it runs.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.OrderReportDataService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderReportPresenterFactory implements Factory<OrderReportPresenter> {
  /**
   * Supplies the report-submission service for each new presenter.
   */
  private final Provider<OrderReportDataService> orderReportProvider;

  /**
   * Supplies the second constructor argument for each new presenter.
   */
  private final Provider<AssistingPeopleService> assistingPeopleProvider;

  public OrderReportPresenterFactory(Provider<OrderReportDataService> orderReportProvider,
      Provider<AssistingPeopleService> assistingPeopleProvider) {
    this.orderReportProvider = orderReportProvider;
    this.assistingPeopleProvider = assistingPeopleProvider;
  }

  @Override
  public OrderReportPresenter get() {
    // A new presenter is built on every get(); no instance is kept.
    return createPresenter();
  }

  public OrderReportPresenter createPresenter() {
    // Both providers are read on each call, so the presenter receives whatever instances their
    // bindings hand out at that moment.
    return new OrderReportPresenter(orderReportProvider.get(), assistingPeopleProvider.get());
  }

  public static OrderReportPresenterFactory create(
      Provider<OrderReportDataService> orderReportProvider,
      Provider<AssistingPeopleService> assistingPeopleProvider) {
    // Static entry point equivalent to calling the constructor with the same two providers.
    return new OrderReportPresenterFactory(orderReportProvider, assistingPeopleProvider);
  }
}
