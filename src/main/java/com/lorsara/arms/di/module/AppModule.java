/*
 * Dagger module that holds the application passed at construction, which ApplicationModule's
 * provider reads.
 */
package com.lorsara.arms.di.module;

import com.lorsara.arms.base.BaseApplication;

import dagger.Module;

/**
 * The application the AppComponent serves.
 */
@Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    public BaseApplication getApplication() {
        return application;
    }
}
