/*
 * Creates LoginDataService for Dagger. get() resolves the RetrofitManager provider at call time
 * and returns a new service every time, while create() simply forwards to the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDataService_Factory implements Factory<LoginDataService>
{
    private final Provider<RetrofitManager> httpHelperProvider;

    public LoginDataService_Factory(Provider<RetrofitManager> httpHelperProvider)
    {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public LoginDataService get()
    {
        return new LoginDataService(httpHelperProvider.get());
    }
    public static LoginDataService_Factory create(
    Provider<RetrofitManager> httpHelperProvider) {
        return new LoginDataService_Factory(httpHelperProvider);
    }
}
