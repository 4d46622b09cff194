/*
 * Supplies ZaldaVelService instances to Dagger. get() creates a new service on each call, and
 * create() is a static equivalent of the constructor, so whoever calls get() decides how often a
 * service is built.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ZaldaVelService. The helper is resolved lazily.
 */
public final class ZaldaVelService_Factory implements Factory<ZaldaVelService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public ZaldaVelService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ZaldaVelService get()
    {
        return new ZaldaVelService(httpHelperProvider.get());
    }
    public static ZaldaVelService_Factory create(
    Provider<RetrofitManager> httpHelperProvider) {
        return new ZaldaVelService_Factory(httpHelperProvider);
    }
}
