/*
 * Application that hands its lifecycle to an ApplicationDelegate and exposes the delegate's
 * AppComponent and component builder. The delegate is built in onCreate with the value of
 * getModuleHolder, and each later callback (trim memory, low memory, terminate, configuration
 * change) is forwarded to it after the platform's own handling.
 */
package com.lorsara.arms.base;

import android.app.Application;
import android.content.res.Configuration;

import component.AppComponent;
import component.DaggerAppComponent;
import contract.ApplicationDelegate;
import contract.ComponentProvider;
import storage.ServiceProvider;

/**
 * 如果你不想让自定义 {@link Application} 继承于 {@link BaseApplication}
 * 你就必须在自定义 {@link Application} 中按照 {@link BaseApplication} 的写法, 把代码复制过去
 */
public class BaseApplication extends Application implements ComponentProvider {

    /**
     * Set only in onCreate, so getAppComponent, getComponentBuilder and every forwarding callback
     * need onCreate to have run first.
     */
    private ApplicationDelegate mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application 的生命周期交给 ApplicationDelegate 处理
        mAppComponent = new ApplicationDelegate.ApplicationDelegateImpl(this).setModule(getModuleHolder());
        mAppComponent.onCreate();
    }

    public ApplicationDelegate getAppComponent2() {
        return mAppComponent;
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent.getAppComponent();
    }

    @Override
    public DaggerAppComponent.Builder getComponentBuilder() {
        return mAppComponent.createBuilder();
    }

    @Override
    public ServiceProvider.NetConfig getModuleHolder() {
        // null unless a subclass returns its own ServiceProvider.NetConfig, which onCreate passes
        // to setModule.
        return null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mAppComponent.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        
        mAppComponent.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppComponent.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mAppComponent.onConfigurationChanged(newConfig);
    }
}
