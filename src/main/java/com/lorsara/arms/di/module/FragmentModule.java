/*
 * Dagger module extending ServiceModule; its constructor takes a fragment but keeps nothing from
 * it.
 */
package com.lorsara.arms.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;

/**
 * The module of one fragment; the fragment components need nothing from the fragment itself.
 */
@Module
public class FragmentModule extends ServiceModule {

    public FragmentModule(Fragment fragment) {
    }
}
