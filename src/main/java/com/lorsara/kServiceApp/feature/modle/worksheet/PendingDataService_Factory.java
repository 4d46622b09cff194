/*
 * Dagger factory for PendingDataService. Each get call pulls a RetrofitManager from the provider
 * and builds a new service. The static create method wraps the provider.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingDataService_Factory implements Factory<PendingDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public PendingDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PendingDataService get() {
    return new PendingDataService(httpHelperProvider.get());
  }

  public static PendingDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new PendingDataService_Factory(httpHelperProvider);
  }
}
