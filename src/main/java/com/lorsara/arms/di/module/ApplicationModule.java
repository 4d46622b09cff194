/*
 * A static provider factory that reads the application from the AppModule on each get, so every
 * consumer receives that same instance.
 */
package com.lorsara.arms.di.module;

import com.lorsara.arms.base.BaseApplication;

import javax.inject.Provider;

/**
 * Provides the application held by the AppModule.
 */
public final class ApplicationModule {

    private ApplicationModule() {
    }

    public static Provider<BaseApplication> provideApplication(final AppModule appModule) {
        return new Provider<BaseApplication>() {
            @Override
            public BaseApplication get() {
                return appModule.getApplication();
            }
        };
    }
}
