/*
 * Supplies PersonCenterService objects to Dagger through its Factory interface. get() pulls a
 * RetrofitManager from the stored provider on every call and builds a fresh service with it. The
 * static create method simply calls the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonCenterService_Factory implements Factory<PersonCenterService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public PersonCenterService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public PersonCenterService get() {
        return new PersonCenterService(httpHelperProvider.get());
    }

    public static PersonCenterService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new PersonCenterService_Factory(httpHelperProvider);
    }
}
