/*
 * Dagger factory that produces SpecialTaskFragmentDataService. get() constructs a new instance
 * from the provider's RetrofitManager, and create() wraps a provider in a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskFragmentDataService_Factory
    implements Factory<SpecialTaskFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskFragmentDataService get() {
    // The provider is called per get(), so whether instances share a RetrofitManager is up to that
    // provider.
    return new SpecialTaskFragmentDataService(httpHelperProvider.get());
  }

  public static SpecialTaskFragmentDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskFragmentDataService_Factory(httpHelperProvider);
  }
}
