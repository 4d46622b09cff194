/*
 * Dagger factory for SpecialTaskDetailDataService. It wraps a RetrofitManager provider, makes a
 * new service in get(), and returns a bound factory from the static create().
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskDetailDataService_Factory
    implements Factory<SpecialTaskDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskDetailDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskDetailDataService get() {
    // A fresh service is built per call, and the RetrofitManager instance it gets depends on the
    // provider's scope.
    return new SpecialTaskDetailDataService(httpHelperProvider.get());
  }

  public static SpecialTaskDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskDetailDataService_Factory(httpHelperProvider);
  }
}
