/*
 * Creates ProjectWorkOrderService objects for Dagger through its Factory interface. The
 * constructor saves the RetrofitManager provider. Each get() call obtains a manager from it and
 * returns a new service, so every call yields a distinct object. create is a static route to the
 * constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectWorkOrderService_Factory implements Factory<ProjectWorkOrderService> {
    private final Provider<RetrofitManager> httpHelperProvider;


    public ProjectWorkOrderService_Factory(
            Provider<RetrofitManager> networkServiceProvider){

        this.httpHelperProvider = networkServiceProvider;
    }

    @Override
    public ProjectWorkOrderService get() {
        return new ProjectWorkOrderService(httpHelperProvider.get());
    }

    public static ProjectWorkOrderService_Factory create(
            Provider<RetrofitManager> networkServiceProvider) {
        return new ProjectWorkOrderService_Factory(
                networkServiceProvider);
    }
}
