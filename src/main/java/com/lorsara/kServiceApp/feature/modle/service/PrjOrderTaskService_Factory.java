/*
 * Hands PrjOrderTaskService objects to Dagger through its Factory interface. The constructor keeps
 * the RetrofitManager provider, and each get() call draws a manager from it and returns a new
 * service. create is a static wrapper around the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrjOrderTaskService_Factory implements Factory<PrjOrderTaskService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public PrjOrderTaskService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public PrjOrderTaskService get() {
        return new PrjOrderTaskService(httpHelperProvider.get());
    }

    public static PrjOrderTaskService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new PrjOrderTaskService_Factory(httpHelperProvider);
    }
}
