/*
 * Provides DistributeLeafletsService to Dagger. The factory holds the provider rather than its
 * value, so each get() call asks it for a RetrofitManager and builds a new service; create() is an
 * equivalent static way to build the factory.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistributeLeafletsService_Factory implements Factory<DistributeLeafletsService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public DistributeLeafletsService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public DistributeLeafletsService get()
    {
        return new DistributeLeafletsService(httpHelperProvider.get());
    }

    public static DistributeLeafletsService_Factory create(Provider<RetrofitManager> httpHelperProvider)
    {
        return new DistributeLeafletsService_Factory(httpHelperProvider);
    }
}
