/*
 * Builds DelayAuditService for Dagger. Each get() call creates a new service and pulls a
 * RetrofitManager from the provider, so the factory itself caches nothing.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayAuditService_Factory implements Factory<DelayAuditService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public DelayAuditService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public DelayAuditService get()
    {
        return new DelayAuditService(httpHelperProvider.get());
    }

    public static DelayAuditService_Factory create(Provider<RetrofitManager> httpHelperProvider)
    {
        return new DelayAuditService_Factory(httpHelperProvider);
    }
}
