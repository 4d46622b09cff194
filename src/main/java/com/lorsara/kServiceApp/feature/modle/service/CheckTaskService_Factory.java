/*
 * Dagger factory: get() asks the provider for a RetrofitManager each time and wraps it in a new
 * CheckTaskService.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckTaskService_Factory implements Factory<CheckTaskService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public CheckTaskService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public CheckTaskService get() {
        return new CheckTaskService(httpHelperProvider.get());
    }

    public static CheckTaskService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new CheckTaskService_Factory(httpHelperProvider);
    }
}
