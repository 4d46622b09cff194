/*
 * Supplies OrderScheduleService to Dagger. get() calls the provider each time and wraps its
 * RetrofitManager in a new service, so the factory shares no instance; create() is a static alias
 * for the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderScheduleService_Factory implements Factory<OrderScheduleService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public OrderScheduleService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public OrderScheduleService get() {
        return new OrderScheduleService(httpHelperProvider.get());
    }

    public static OrderScheduleService_Factory create(
    Provider<RetrofitManager> httpHelperProvider) {
        return new OrderScheduleService_Factory(httpHelperProvider);
    }
}
