/*
 * Dagger factory for WorkItemDataHomeService with no cached instance: every get() takes a
 * RetrofitManager from the provider right then and constructs a new service, while the static
 * create() just wraps a given provider in a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkItemDataHomeService_Factory implements Factory<WorkItemDataHomeService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public WorkItemDataHomeService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public WorkItemDataHomeService get() {
    return new WorkItemDataHomeService(httpHelperProvider.get());
  }

  public static WorkItemDataHomeService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new WorkItemDataHomeService_Factory(httpHelperProvider);
  }
}
