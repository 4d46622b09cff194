/*
 * Dagger module that carries the optional network config from construction to the Retrofit
 * provider, which applies it only when it is non-null.
 */
package com.lorsara.arms.di.module;

import dagger.Module;

import storage.ServiceProvider;

/**
 * The network config the application gives (BaseApplication.getModuleHolder()); null keeps
 * RetrofitManager's default config.
 */
@Module
public class ClientModule {

    private final ServiceProvider.NetConfig netConfig;

    public ClientModule(ServiceProvider.NetConfig netConfig) {
        this.netConfig = netConfig;
    }

    public ServiceProvider.NetConfig getNetConfig() {
        return netConfig;
    }
}
