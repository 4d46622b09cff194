/*
 * Provides RobWorkSheetService objects to Dagger through its Factory interface. The
 * RetrofitManager provider from the constructor is stored, and every get() call pulls a manager
 * from it and builds a new service. create is a static version of the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobWorkSheetService_Factory implements Factory<RobWorkSheetService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public RobWorkSheetService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public RobWorkSheetService get() {
        return new RobWorkSheetService(httpHelperProvider.get());
    }

    public static RobWorkSheetService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new RobWorkSheetService_Factory(httpHelperProvider);
    }
}
