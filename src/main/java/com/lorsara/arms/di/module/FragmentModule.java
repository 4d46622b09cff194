package com.lorsara.arms.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * The module of one fragment.
 */
@Module
public class FragmentModule extends ServiceModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Fragment provideFragment() {
        return fragment;
    }
}
