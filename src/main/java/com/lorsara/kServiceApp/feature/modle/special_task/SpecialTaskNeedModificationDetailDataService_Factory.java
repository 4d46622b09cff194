/*
 * Dagger factory that builds SpecialTaskNeedModificationDetailDataService. get() takes a
 * RetrofitManager from the held provider and returns a new service, and the static create()
 * produces a factory for a given provider.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTaskNeedModificationDetailDataService_Factory
    implements Factory<SpecialTaskNeedModificationDetailDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public SpecialTaskNeedModificationDetailDataService_Factory(
      Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public SpecialTaskNeedModificationDetailDataService get() {
    // A separate service is constructed on every call, so callers needing one shared instance rely
    // on a scoped binding elsewhere.
    return new SpecialTaskNeedModificationDetailDataService(httpHelperProvider.get());
  }

  public static SpecialTaskNeedModificationDetailDataService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new SpecialTaskNeedModificationDetailDataService_Factory(httpHelperProvider);
  }
}
