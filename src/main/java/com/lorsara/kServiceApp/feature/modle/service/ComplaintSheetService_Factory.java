/*
 * Dagger factory: each get() creates a new ComplaintSheetService around the RetrofitManager that
 * the provider supplies at that moment.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintSheetService_Factory implements Factory<ComplaintSheetService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public ComplaintSheetService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ComplaintSheetService get() {
        return new ComplaintSheetService(httpHelperProvider.get());
    }

    public static ComplaintSheetService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new ComplaintSheetService_Factory(httpHelperProvider);
    }
}
