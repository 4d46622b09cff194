/*
 * Dagger factory that creates a new ApplyForDisableService on every get(), using whatever
 * RetrofitManager its provider supplies at that call.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyForDisableService_Factory implements Factory<ApplyForDisableService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public ApplyForDisableService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ApplyForDisableService get() {
        return new ApplyForDisableService(httpHelperProvider.get());
    }

    public static ApplyForDisableService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new ApplyForDisableService_Factory(httpHelperProvider);
    }
}
