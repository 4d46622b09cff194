/*
 * Builds a WorkOrderScheduleDataService for Dagger by taking a RetrofitManager from the held
 * provider on each get(), so every call returns a new service instance. The static create() wraps
 * a provider in a factory.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderScheduleDataService_Factory implements Factory<WorkOrderScheduleDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public WorkOrderScheduleDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public WorkOrderScheduleDataService get() {
    return new WorkOrderScheduleDataService(httpHelperProvider.get());
  }

  public static WorkOrderScheduleDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new WorkOrderScheduleDataService_Factory(httpHelperProvider);
  }
}
