/*
 * Lets Dagger obtain DispatchService. get() constructs a new instance with the provider's current
 * RetrofitManager on each call, and the static create() only wraps the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchService_Factory implements Factory<DispatchService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public DispatchService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }
    @Override
    public DispatchService get()
    {
        return new DispatchService(httpHelperProvider.get());
    }

    public static DispatchService_Factory create(
    Provider<RetrofitManager> httpHelperProvider) {
        return new DispatchService_Factory(httpHelperProvider);
    }
}
