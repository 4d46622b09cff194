package com.lorsara.arms.di.module;

import dagger.Module;

/**
 * The module a service component is built with.
 */
@Module
public class ServiceModule {
}
