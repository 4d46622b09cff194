/*
 * Dagger factory for PendingOrderFragmentDataService. Every get call pulls a RetrofitManager from
 * the provider and constructs a fresh service. The static create method just wraps the provider in
 * a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingOrderFragmentDataService_Factory
    implements Factory<PendingOrderFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public PendingOrderFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public PendingOrderFragmentDataService get() {
    return new PendingOrderFragmentDataService(httpHelperProvider.get());
  }

  public static PendingOrderFragmentDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new PendingOrderFragmentDataService_Factory(httpHelperProvider);
  }
}
