/*
 * Builds OrgService for Dagger. On each call, get() returns a new OrgService wrapping the
 * provider's current RetrofitManager, and create() is the static way to construct the factory.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgService_Factory implements Factory<OrgService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public OrgService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public OrgService get()
    {
        return new OrgService(httpHelperProvider.get());
    }

    public static OrgService_Factory create(Provider<RetrofitManager> httpHelperProvider)
    {
        return new OrgService_Factory(httpHelperProvider);
    }
}
