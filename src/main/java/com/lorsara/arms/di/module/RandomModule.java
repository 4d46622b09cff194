/*
 * Provider factory that makes a new, separately seeded Random on each get call.
 */
package com.lorsara.arms.di.module;

import java.util.Random;

import javax.inject.Provider;

/**
 * Provides a Random.
 */
public final class RandomModule {

    private RandomModule() {
    }

    public static Provider<Random> provideRandom(AppModule appModule) {
        return new Provider<Random>() {
            @Override
            public Random get() {
                return new Random();
            }
        };
    }
}
