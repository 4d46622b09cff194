/*
 * Static hooks that an Application forwards its callbacks to. Ending, low memory and a deep enough
 * trim all empty the shared LruMemoryCache singleton; a configuration change is only logged.
 */
package com.lorsara.arms.utils;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import cache.LruMemoryCache;

import timber.log.Timber;

/**
 * What the framework does on the Application's own callbacks: when memory runs short or the app
 * ends, the in-memory cache is emptied.
 */
public class ArmsUtils {

    public static void onTerminate(Application application) {
        LruMemoryCache.getInstance().clear();
    }

    public static void onConfigurationChanged(Application application, Configuration newConfig) {
        Timber.d("configuration changed: %s", newConfig);
    }

    public static void onLowMemory(Application application) {
        LruMemoryCache.getInstance().clear();
    }

    public static void onTrimMemory(Application application, int level) {
        // TRIM_MEMORY_RUNNING_LOW is 10, so level 5 (RUNNING_MODERATE) keeps the cache, while 15,
        // 20 (UI_HIDDEN) and the background levels 40 to 80 empty it.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            LruMemoryCache.getInstance().clear();
        }
    }
}
