/*
 * Supplies SafisfactionSurveryService objects for Dagger through its Factory interface. The
 * constructor keeps a RetrofitManager provider, and each get() call takes a manager from it and
 * passes it to a new service. The static create method returns a factory over the given provider.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafisfactionSurveryService_Factory implements Factory<SafisfactionSurveryService> {
  private final Provider<RetrofitManager> mHttpHelperProvider;

  public SafisfactionSurveryService_Factory(Provider<RetrofitManager> mHttpHelperProvider) {
    this.mHttpHelperProvider = mHttpHelperProvider;
  }

  @Override
  public SafisfactionSurveryService get() {
    return new SafisfactionSurveryService(mHttpHelperProvider.get());
  }

  public static SafisfactionSurveryService_Factory create(Provider<RetrofitManager> mHttpHelperProvider) {
    return new SafisfactionSurveryService_Factory(mHttpHelperProvider);
  }
}
