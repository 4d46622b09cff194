/*
 * Dagger factory for WorkItemDataService: it stores only the provider, so each get() pulls a
 * RetrofitManager at that moment and returns a brand-new service, and create() wraps a provider in
 * a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkItemDataService_Factory implements Factory<WorkItemDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public WorkItemDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public WorkItemDataService get() {
    return new WorkItemDataService(httpHelperProvider.get());
  }

  public static WorkItemDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new WorkItemDataService_Factory(httpHelperProvider);
  }
}
