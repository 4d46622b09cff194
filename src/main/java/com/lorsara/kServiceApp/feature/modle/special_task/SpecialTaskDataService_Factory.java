/*
 * Dagger factory that constructs SpecialTaskDataService with a RetrofitManager from its provider.
 * get() returns a new instance on each call, and create() builds a factory around a provider.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskDataService_Factory implements Factory<SpecialTaskDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskDataService get() {
    // Each call asks the provider again, so instance sharing is left to the provider binding.
    return new SpecialTaskDataService(httpHelperProvider.get());
  }

  public static SpecialTaskDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskDataService_Factory(httpHelperProvider);
  }
}
