/*
 * Provider factory for the RetrofitManager: get obtains it from RetrofitManager.getInstance with
 * the application and the cache. It then applies the client module's network config, if there is
 * one.
 */
package com.lorsara.arms.di.module;

import com.lorsara.arms.base.BaseApplication;

import cache.Cache2;

import javax.inject.Provider;

import storage.RetrofitManager;

/**
 * Provides the RetrofitManager, configured with the network config of the ClientModule.
 */
public final class RetrofitModule {

    private RetrofitModule() {
    }

    public static Provider<RetrofitManager> provideRetrofitManager(final ClientModule clientModule,
                                                                   final Provider<BaseApplication> application,
                                                                   final Provider<Cache2> cache) {
        return new Provider<RetrofitManager>() {
            @Override
            public RetrofitManager get() {
                RetrofitManager manager = RetrofitManager.getInstance(application.get(), cache.get());
                // A null config skips setConfig and leaves the manager's current config in place.
                // A non-null config is applied again on every get.
                if (clientModule.getNetConfig() != null) {
                    manager.setConfig(clientModule.getNetConfig());
                }
                return manager;
            }
        };
    }
}
