/*
 * Dagger factory for MainDataService. Each get() builds a new service from the RetrofitManager the
 * provider returns at that moment, and the static create() is shorthand for the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDataService_Factory implements Factory<MainDataService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public MainDataService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public MainDataService get()
    {
        return new MainDataService(httpHelperProvider.get());
    }
    public static MainDataService_Factory create(
    Provider<RetrofitManager> httpHelperProvider) {
        return new MainDataService_Factory(httpHelperProvider);
    }
}
