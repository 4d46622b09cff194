/*
 * Dagger factory for AlreadySendCompletedFragmentDataService. It holds a RetrofitManager provider,
 * builds a fresh service in get(), and exposes create() so wiring code can obtain a factory for a
 * given provider.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlreadySendCompletedFragmentDataService_Factory implements Factory<AlreadySendCompletedFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public AlreadySendCompletedFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AlreadySendCompletedFragmentDataService get() {
    // The provider is called each time, so sharing of the RetrofitManager instance is decided by
    // the provider, not by this factory.
    return new AlreadySendCompletedFragmentDataService(httpHelperProvider.get());
  }

  public static AlreadySendCompletedFragmentDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new AlreadySendCompletedFragmentDataService_Factory(httpHelperProvider);
  }
}
