/*
 * Dagger factory for SpecialTaskModificationDetailDataService. It stores a RetrofitManager
 * provider, creates a new service each time get() runs, and exposes the static create() for wiring
 * code that needs a factory.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskModificationDetailDataService_Factory
    implements Factory<SpecialTaskModificationDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskModificationDetailDataService_Factory(
      Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskModificationDetailDataService get() {
    // The provider is queried on every call, so the factory itself does not decide whether a
    // RetrofitManager is reused.
    return new SpecialTaskModificationDetailDataService(httpHelperProvider.get());
  }

  public static SpecialTaskModificationDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskModificationDetailDataService_Factory(httpHelperProvider);
  }
}
