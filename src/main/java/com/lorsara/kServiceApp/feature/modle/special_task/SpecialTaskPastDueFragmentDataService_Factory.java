/*
 * Dagger factory for SpecialTaskPastDueFragmentDataService. get() takes a RetrofitManager from the
 * stored provider and passes it to the constructor, so each get() call builds a new service
 * instance. The static create() wraps a provider in a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import dagger.internal.Factory;
import storage.RetrofitManager;

import javax.inject.Provider;

public final class SpecialTaskPastDueFragmentDataService_Factory implements Factory<SpecialTaskPastDueFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskPastDueFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskPastDueFragmentDataService get() {
    // The provider is queried on every call, so whether the RetrofitManager is shared depends on
    // how that provider is scoped.
    return new SpecialTaskPastDueFragmentDataService(httpHelperProvider.get());
  }

  public static SpecialTaskPastDueFragmentDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskPastDueFragmentDataService_Factory(httpHelperProvider);
  }
}
