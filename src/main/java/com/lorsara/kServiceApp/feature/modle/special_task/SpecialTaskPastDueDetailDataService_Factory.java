/*
 * Dagger factory for SpecialTaskPastDueDetailDataService. It holds a RetrofitManager provider,
 * returns a new service from get(), and lets wiring code obtain a factory through the static
 * create().
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskPastDueDetailDataService_Factory
    implements Factory<SpecialTaskPastDueDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskPastDueDetailDataService_Factory(
      Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskPastDueDetailDataService get() {
    // The provider is called each time, so RetrofitManager sharing depends on the provider's scope
    // rather than on this factory.
    return new SpecialTaskPastDueDetailDataService(httpHelperProvider.get());
  }

  public static SpecialTaskPastDueDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskPastDueDetailDataService_Factory(httpHelperProvider);
  }
}
