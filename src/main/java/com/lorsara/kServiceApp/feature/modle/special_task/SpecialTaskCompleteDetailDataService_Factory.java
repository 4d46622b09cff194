/*
 * Dagger factory for SpecialTaskCompleteDetailDataService. It keeps a RetrofitManager provider,
 * builds a new service in get() from that provider's current value, and offers the static create()
 * to produce a factory.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskCompleteDetailDataService_Factory
    implements Factory<SpecialTaskCompleteDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskCompleteDetailDataService_Factory(
      Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskCompleteDetailDataService get() {
    // The provider is consulted on each get(), so any sharing of RetrofitManager depends on the
    // provider's own scope.
    return new SpecialTaskCompleteDetailDataService(httpHelperProvider.get());
  }

  public static SpecialTaskCompleteDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskCompleteDetailDataService_Factory(httpHelperProvider);
  }
}
