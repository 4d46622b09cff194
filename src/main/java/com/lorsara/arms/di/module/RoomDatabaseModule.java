/*
 * Provider factory whose get builds a RoomDatabaseProvider from the application and the Cache2
 * given by the cache provider.
 */
package com.lorsara.arms.di.module;

import com.lorsara.arms.base.BaseApplication;

import cache.Cache2;

import javax.inject.Provider;

import storage.RoomDatabaseProvider;

/**
 * Provides the RoomDatabaseProvider, which keeps the databases it opens in the cache.
 */
public final class RoomDatabaseModule {

    private RoomDatabaseModule() {
    }

    public static Provider<RoomDatabaseProvider> provideRoomDatabaseProvider(ClientModule clientModule,
                                                                             final Provider<BaseApplication> application,
                                                                             final Provider<Cache2> cache) {
        return new Provider<RoomDatabaseProvider>() {
            @Override
            public RoomDatabaseProvider get() {
                // Nothing is kept between calls: two get calls give two provider objects, so any
                // scoping must come from the component.
                return new RoomDatabaseProvider(application.get(), cache.get());
            }
        };
    }
}
