/*
 * Builds OwnerHistoryDataService objects for Dagger through its Factory interface. The constructor
 * stores a RetrofitManager provider. Each get() call asks that provider for a manager and returns
 * a new service around it, so this factory never hands out the same service twice.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OwnerHistoryDataService_Factory implements Factory<OwnerHistoryDataService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public OwnerHistoryDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public OwnerHistoryDataService get() {
        return new OwnerHistoryDataService(httpHelperProvider.get());
    }

    public static OwnerHistoryDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new OwnerHistoryDataService_Factory(httpHelperProvider);
    }

}
