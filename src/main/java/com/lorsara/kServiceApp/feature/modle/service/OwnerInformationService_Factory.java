/*
 * Builds OwnerInformationService objects for Dagger through its Factory interface. The
 * RetrofitManager provider is kept from construction, and every get() call fetches a manager from
 * it and wraps it in a new service. create is a static shortcut for the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OwnerInformationService_Factory implements Factory<OwnerInformationService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public OwnerInformationService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public OwnerInformationService get() {
        return new OwnerInformationService(httpHelperProvider.get());
    }

    public static OwnerInformationService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new OwnerInformationService_Factory(httpHelperProvider);
    }
}
