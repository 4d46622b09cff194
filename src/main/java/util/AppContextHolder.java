/*
 * A static field holds the Application passed to init. Three getters return that same object under
 * different names and types, so they can be used interchangeably.
 */
package util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application for code that has no Context of its own. init must run first, in
 * Application.onCreate; until then every getter returns null.
 */
public class AppContextHolder {

    private static Application application;

    public static void init(Application app) {
        // A later call replaces the stored application; nothing guards against a second init.
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * Same object as {@link #getContext()}.
     */
    public static Application get() {
        return application;
    }

    /**
     * Same object as {@link #getContext()}.
     */
    public static Application getApplication() {
        return application;
    }
}
