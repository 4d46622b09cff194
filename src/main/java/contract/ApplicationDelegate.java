/*
 * Lets an Application hand its lifecycle to a delegate: onCreate initializes shared helpers,
 * ARouter, preferences and activity tracking, while onTerminate, onConfigurationChanged,
 * onLowMemory and onTrimMemory are forwarded to ArmsUtils. The delegate also builds the app-wide
 * Dagger component lazily from the network config given to withModule, so withModule has to be
 * called before the first getAppComponent. ActivityLifecycleCallbacksImpl keeps ActivityStack in
 * step with created and destroyed activities and logs every callback except save-instance-state.
 */
package contract;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lorsara.arms.base.BaseApplication;
import com.lorsara.arms.di.module.AppModule;
import com.lorsara.arms.di.module.ClientModule;
import com.lorsara.arms.utils.ArmsUtils;

import component.AppComponent;
import component.DaggerAppComponent;

import util.AppContextHolder;
import common.ActivityStack;
import db.SpUtils;
import common.SystemUtils;

import tools.ToolInitializer;

import log.Logger;

import storage.ServiceProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public interface ApplicationDelegate {


    ApplicationDelegate withModule(ServiceProvider.NetConfig module);

    void onCreate();

    void onTerminate();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);

    /**
     * 将app的全局配置信息封装进module(使用Dagger注入到需要配置信息的地方)
     */
    DaggerAppComponent.Builder createBuilder();

    AppComponent getAppComponent();


    /**
     * 维护Activity栈并输出各生命周期日志的 {@link Application.ActivityLifecycleCallbacks}
     */
    class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Registered at the end of onCreate, so only activities created after that point are
            // pushed; onActivityDestroyed removes them again.
            ActivityStack.getInstance().add(activity);
            Logger.d(activity.getLocalClassName() + "----------onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.d(activity.getLocalClassName() + "----------onActivityStarted");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.d(activity.getLocalClassName() + "----------onActivityResumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Logger.d(activity.getLocalClassName() + "----------onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.d(activity.getLocalClassName() + "----------onActivityStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Pairs with the add in onActivityCreated, so destroyed activities leave the stack.
            ActivityStack.getInstance().remove(activity);
            Logger.d(activity.getLocalClassName() + "----------onActivityDestroyed");
        }
    }

    class ApplicationDelegateImpl implements ApplicationDelegate {

        private Application application;
        private ServiceProvider.NetConfig module;
        private DaggerAppComponent.Builder builder;
        private AppComponent appComponent;

        @Override
        public ApplicationDelegate withModule(ServiceProvider.NetConfig module) {
            return setModule(module);
        }


        public ApplicationDelegateImpl(Application application) {
            this.application = application;
        }

        @Override
        public void onCreate() {

            AppContextHolder.init(application);
            SystemUtils.init(application.getApplicationContext());

            ToolInitializer.init(application);

            // Logging and debug mode are switched on before ARouter.init so they apply from
            // initialization onward.
            if (SystemUtils.isDebug()) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(application);

            SpUtils.init(application);

            // Registered last; an activity created before this call never enters ActivityStack.
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());

        }

        @Override
        public void onTerminate() {
            ArmsUtils.onTerminate(application);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            ArmsUtils.onConfigurationChanged(application, newConfig);
        }

        @Override
        public void onLowMemory() {
            ArmsUtils.onLowMemory(application);
        }

        @Override
        public void onTrimMemory(int level) {
            ArmsUtils.onTrimMemory(application, level);
        }

        @Override
        public DaggerAppComponent.Builder createBuilder() {
            // Stores the builder in the field as well as returning it, so getAppComponent reuses
            // it. The ClientModule wraps the current module, which is null if withModule was never
            // called, and the cast needs the application to be a BaseApplication, or it throws
            // ClassCastException.
            return builder = DaggerAppComponent
                .builder()
                .setClientModule(new ClientModule(module))
                .setAppModule(new AppModule((BaseApplication) application));
        }

        @Override
        public AppComponent getAppComponent() {
            // Built on the first call and kept, so one component (and its single instances) serves
            // the app.
            if (builder == null) {
                builder = createBuilder();
            }
            // After the first build the cached component is returned, even if withModule changed
            // the config since then.
            return appComponent == null ? appComponent = builder.build() : appComponent;
        }


        /**
         * Takes effect only if createBuilder runs afterwards, because the builder copies the value
         * into a ClientModule when it is created.
         */
        public ApplicationDelegateImpl setModule(ServiceProvider.NetConfig module) {
            this.module = module;
            return this;
        }
    }
}
