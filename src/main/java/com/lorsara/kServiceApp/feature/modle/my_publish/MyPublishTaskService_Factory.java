/*
 * Dagger factory: each get() builds a new MyPublishTaskService from the RetrofitManager the
 * provider yields at that moment. Any scoping of the service comes from the component using this
 * factory, not from the factory itself.
 */
package com.lorsara.kServiceApp.feature.modle.my_publish;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPublishTaskService_Factory implements Factory<MyPublishTaskService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public MyPublishTaskService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public MyPublishTaskService get() {
        return new MyPublishTaskService(httpHelperProvider.get());
    }

    public static MyPublishTaskService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new MyPublishTaskService_Factory(httpHelperProvider);
    }
}
