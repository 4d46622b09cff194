/*
 * Base Dagger module holding the activity it was built with, for the provider methods of
 * subclasses.
 */
package com.lorsara.arms.di.module;

import android.app.Activity;

import dagger.Module;

/**
 * A module of one activity; subclasses provide what is built from it.
 */
@Module
public class BaseActivityModule {

    protected Activity activity;

    public BaseActivityModule(Activity activity) {
        this.activity = activity;
    }
}
