/*
 * Provider factory whose get returns LruMemoryCache.getInstance() as the Cache2 that consumers
 * receive.
 */
package com.lorsara.arms.di.module;

import cache.Cache2;
import cache.LruMemoryCache;

import javax.inject.Provider;

/**
 * Provides the in-memory cache that RetrofitManager and RoomDatabaseProvider keep their objects in.
 */
public final class CacheModule {

    private CacheModule() {
    }

    public static Provider<Cache2> provideCache(ClientModule clientModule) {
        return new Provider<Cache2>() {
            @Override
            public Cache2 get() {
                return LruMemoryCache.getInstance();
            }
        };
    }
}
