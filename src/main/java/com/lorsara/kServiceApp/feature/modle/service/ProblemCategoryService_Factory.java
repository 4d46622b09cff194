/*
 * Produces ProblemCategoryService objects for Dagger via its Factory interface. The
 * RetrofitManager provider from the constructor is stored, and each get() call asks it for a
 * manager and builds a new service. create is a static form of the constructor.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemCategoryService_Factory  implements Factory<ProblemCategoryService> {

    private final Provider<RetrofitManager> httpHelperProvider;

    public ProblemCategoryService_Factory(Provider<RetrofitManager> service) {
        this.httpHelperProvider = service;
    }

    @Override
    public ProblemCategoryService get() {
        return new ProblemCategoryService(httpHelperProvider.get());
    }

    public static ProblemCategoryService_Factory create(Provider<RetrofitManager> httpHelperProvider) {
        return new ProblemCategoryService_Factory(
                httpHelperProvider);
    }
}
