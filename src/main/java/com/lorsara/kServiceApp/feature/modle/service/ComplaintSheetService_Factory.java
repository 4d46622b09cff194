package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import hm.e_2;

import javax.inject.Provider;

/**
 * Each get() builds a new ComplaintSheetService from the provider's current RetrofitManager.
 * Instances are not shared.
 */
public final class ComplaintSheetService_Factory implements e_2<ComplaintSheetService> {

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
