/*
 * Dagger factory for WasFilterService that keeps no instance: each get() pulls a RetrofitManager
 * from the provider at that moment and builds a new service around it, and create() simply wraps a
 * provider in a new factory.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WasFilterService_Factory implements Factory<WasFilterService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public WasFilterService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public WasFilterService get() {
    return new WasFilterService(httpHelperProvider.get());
  }

  public static WasFilterService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new WasFilterService_Factory(httpHelperProvider);
  }
}
