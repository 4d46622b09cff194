package app.di;

import com.lorsara.arms.base.BaseApplication;
import app.injection.module.ActivityModule;
import com.lorsara.arms.di.module.ServiceModule;

import util.AppContextHolder;

import app.di2.ActivityComponent;
import app.di2.ActivityComponentImpl;
import app.di2.FragmentComponent;
import app.di2.FragmentComponent2;

///
///  备注:实例化组件对象
///
public class ComponentFactory {

    /**
     * Needs the application context to be a BaseApplication, or the cast throws
     * ClassCastException. Every call builds a new component, so activity-scoped objects are never
     * shared between calls.
     */
    public static ActivityComponent createActivityComponent(ActivityModule activityModule){
        return ActivityComponentImpl.builder()
                .appComponent(((BaseApplication) AppContextHolder.getContext()).getAppComponent())
                .activityModule(activityModule)
                .build();
    }

    /**
     * Carries the same BaseApplication precondition as createActivityComponent, and each call
     * likewise returns a new component.
     */
    public static FragmentComponent2 createServiceComponent(ServiceModule serviceModule){
        return FragmentComponent.builder()
                .appComponent(((BaseApplication) AppContextHolder.getContext()).getAppComponent())
                .serviceModule(serviceModule)
                .build();
    }
}
