/*
 * Dagger factory that builds a new ComplaintSheetDetailsService on every get(), fetching the
 * RetrofitManager from its provider at that call.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintSheetDetailsService_Factory implements Factory<ComplaintSheetDetailsService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public ComplaintSheetDetailsService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ComplaintSheetDetailsService get() {
        return new ComplaintSheetDetailsService(httpHelperProvider.get());
    }

    public static ComplaintSheetDetailsService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new ComplaintSheetDetailsService_Factory(httpHelperProvider);
    }
}
