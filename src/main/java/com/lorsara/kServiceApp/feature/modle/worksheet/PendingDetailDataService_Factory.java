/*
 * Dagger factory for PendingDetailDataService. Each get call asks the provider for a
 * RetrofitManager and returns a new service built with it. The static create method wraps a given
 * provider.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingDetailDataService_Factory implements Factory<PendingDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public PendingDetailDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PendingDetailDataService get() {
    return new PendingDetailDataService(httpHelperProvider.get());
  }

  public static PendingDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new PendingDetailDataService_Factory(httpHelperProvider);
  }
}
