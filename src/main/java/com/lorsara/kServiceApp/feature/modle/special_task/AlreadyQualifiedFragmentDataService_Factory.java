/*
 * Dagger factory that builds AlreadyQualifiedFragmentDataService from a RetrofitManager provider.
 * get() makes a new service on each call, and the static create() returns a factory bound to the
 * given provider.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlreadyQualifiedFragmentDataService_Factory
    implements Factory<AlreadyQualifiedFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public AlreadyQualifiedFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AlreadyQualifiedFragmentDataService get() {
    // The provider is queried on every get(), so whether services share one RetrofitManager
    // depends on that provider's scope.
    return new AlreadyQualifiedFragmentDataService(httpHelperProvider.get());
  }

  public static AlreadyQualifiedFragmentDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new AlreadyQualifiedFragmentDataService_Factory(httpHelperProvider);
  }
}
