/*
 * Dagger factory for ExpiredOrderFragmentDataService. Each get call pulls a RetrofitManager from
 * the provider and returns a new service built from it. The static create method wraps a provider.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiredOrderFragmentDataService_Factory
    implements Factory<ExpiredOrderFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public ExpiredOrderFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public ExpiredOrderFragmentDataService get() {
    return new ExpiredOrderFragmentDataService(httpHelperProvider.get());
  }

  public static ExpiredOrderFragmentDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new ExpiredOrderFragmentDataService_Factory(httpHelperProvider);
  }
}
