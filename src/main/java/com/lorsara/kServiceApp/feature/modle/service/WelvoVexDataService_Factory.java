package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WelvoVexDataService on each get(), taking a RetrofitManager from the provider
 * every time. No instance is kept here.
 */
public final class WelvoVexDataService_Factory implements Factory<WelvoVexDataService> {
  private final Provider<RetrofitManager> httpHelperProvider;

  public WelvoVexDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public WelvoVexDataService get() {
    return new WelvoVexDataService(httpHelperProvider.get());
  }

  public static WelvoVexDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
    return new WelvoVexDataService_Factory(httpHelperProvider);
  }
}
