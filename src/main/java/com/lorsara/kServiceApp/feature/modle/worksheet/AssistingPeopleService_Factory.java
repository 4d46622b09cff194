/*
 * Dagger factory for AssistingPeopleService. Each get call takes a RetrofitManager from the
 * provider and builds a new service instance, so the factory itself holds no service. The static
 * create method only wraps a provider.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistingPeopleService_Factory implements Factory<AssistingPeopleService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public AssistingPeopleService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public AssistingPeopleService get() {
    return new AssistingPeopleService(httpHelperProvider.get());
  }

  public static AssistingPeopleService_Factory create(
      Provider<RetrofitManager> httpHelperProvider) {
    return new AssistingPeopleService_Factory(httpHelperProvider);
  }
}
