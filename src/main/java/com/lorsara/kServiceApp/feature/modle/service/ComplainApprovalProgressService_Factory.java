/*
 * Dagger factory for ComplainApprovalProgressService: the static create wraps a provider, and each
 * get() constructs a new service from the RetrofitManager that the provider returns.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainApprovalProgressService_Factory implements Factory<ComplainApprovalProgressService> {
    private final Provider<RetrofitManager> httpHelperProvider;

    public ComplainApprovalProgressService_Factory(Provider<RetrofitManager> httpHelperProvider) {
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ComplainApprovalProgressService get() {
        return new ComplainApprovalProgressService(httpHelperProvider.get());
    }

    public static ComplainApprovalProgressService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new ComplainApprovalProgressService_Factory(httpHelperProvider);
    }
}
