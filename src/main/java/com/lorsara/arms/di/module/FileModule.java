/*
 * Provider factory for the disk cache directory: each get looks up the application's cache
 * directory and passes it through FileUtils.ensureDir before returning it.
 */
package com.lorsara.arms.di.module;

import com.lorsara.arms.base.BaseApplication;

import java.io.File;

import javax.inject.Provider;

import files.FileUtils;

/**
 * Provides the app's disk cache directory.
 */
public final class FileModule {

    private FileModule() {
    }

    public static Provider<File> provideFile(ClientModule clientModule, final Provider<BaseApplication> application) {
        return new Provider<File>() {
            @Override
            public File get() {
                return FileUtils.ensureDir(FileUtils.getDiskCacheDir(application.get()));
            }
        };
    }
}
