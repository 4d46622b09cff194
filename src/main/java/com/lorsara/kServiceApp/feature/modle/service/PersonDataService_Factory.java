/*
 * Gives Dagger PersonDataService objects through its Factory interface. The provider passed to the
 * constructor is kept, and each get() call takes a RetrofitManager from it and returns a new
 * service. create wraps the same constructor in a static call.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonDataService_Factory implements Factory<PersonDataService> {

    private final Provider<RetrofitManager> httpHelperProvider;


    public PersonDataService_Factory(
            Provider<RetrofitManager> networkServiceProvider){

        this.httpHelperProvider = networkServiceProvider;
    }

    @Override
    public PersonDataService get() {
        return new PersonDataService(httpHelperProvider.get());
    }

    public static PersonDataService_Factory create(
            Provider<RetrofitManager> networkServiceProvider) {
        return new PersonDataService_Factory(
                networkServiceProvider);
    }
}
