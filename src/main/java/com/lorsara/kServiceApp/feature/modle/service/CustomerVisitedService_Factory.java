/*
 * Supplies CustomerVisitedService instances to Dagger. get() builds a new service on each call
 * from whatever RetrofitManager the provider returns at that moment, and create() is a static
 * shortcut for the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerVisitedService_Factory implements Factory<CustomerVisitedService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public CustomerVisitedService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public CustomerVisitedService get()
    {
    return        new CustomerVisitedService(httpHelperProvider.get());
    }

    public static CustomerVisitedService_Factory create(Provider<RetrofitManager> httpHelperProvider)
    {
        return new CustomerVisitedService_Factory(httpHelperProvider);
    }
}
