/*
 * Builds UpCityListDataService objects for Dagger through its Factory interface. The stored
 * RetrofitManager provider is asked for a manager on every get() call, and that manager goes into
 * a new service. create is a static shortcut that calls the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpCityListDataService_Factory implements Factory<UpCityListDataService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public UpCityListDataService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public UpCityListDataService get() {
        return new UpCityListDataService(httpHelperProvider.get());
    }

    public static UpCityListDataService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new UpCityListDataService_Factory(httpHelperProvider);
    }

}
