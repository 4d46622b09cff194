/*
 * Dagger factory that creates NeedModificationFragmentDataService instances. Each get() pulls a
 * RetrofitManager from the held provider and constructs a new service, and create() wraps a
 * provider in a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedModificationFragmentDataService_Factory
    implements Factory<NeedModificationFragmentDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public NeedModificationFragmentDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public NeedModificationFragmentDataService get() {
    // A new service is returned on every call, so callers that need one shared instance must get
    // it from a scoped binding.
    return new NeedModificationFragmentDataService(httpHelperProvider.get());
  }

  public static NeedModificationFragmentDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new NeedModificationFragmentDataService_Factory(httpHelperProvider);
  }
}
