/*
 * Dagger factory for OrderReportDataService. Each get call takes a RetrofitManager from the
 * provider and builds a new service. The static create method wraps the provider in a factory.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReportDataService_Factory implements Factory<OrderReportDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public OrderReportDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public OrderReportDataService get() {
    return new OrderReportDataService(httpHelperProvider.get());
  }

  public static OrderReportDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new OrderReportDataService_Factory(httpHelperProvider);
  }
}
