/*
 * Dagger factory for PendingCompleteDetailDataService. Every get call asks the provider for a
 * RetrofitManager and returns a newly constructed service. The static create method simply wraps
 * the provider given.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingCompleteDetailDataService_Factory
    implements Factory<PendingCompleteDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public PendingCompleteDetailDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PendingCompleteDetailDataService get() {
    return new PendingCompleteDetailDataService(httpHelperProvider.get());
  }

  public static PendingCompleteDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new PendingCompleteDetailDataService_Factory(httpHelperProvider);
  }
}
