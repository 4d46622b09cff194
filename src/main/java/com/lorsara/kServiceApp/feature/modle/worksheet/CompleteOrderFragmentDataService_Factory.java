/*
 * Dagger factory for CompleteOrderFragmentDataService. Every get call asks the provider for a
 * RetrofitManager and constructs a fresh service with it. The static create method just wraps the
 * given provider.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteOrderFragmentDataService_Factory
    implements Factory<CompleteOrderFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public CompleteOrderFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public CompleteOrderFragmentDataService get() {
    return new CompleteOrderFragmentDataService(httpHelperProvider.get());
  }

  public static CompleteOrderFragmentDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new CompleteOrderFragmentDataService_Factory(httpHelperProvider);
  }
}
