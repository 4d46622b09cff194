/*
 * Builds the activity and fragment injection components, taking the AppComponent either from the
 * running application or from the caller. An ActivityModule yields an ActivityComponent, and a
 * ServiceModule or FragmentModule yields a FragmentComponent2. The other overloads only forward to
 * these two builders, while a bare AppComponent gets both components behind one proxy.
 */
package app.di;

import com.lorsara.arms.base.BaseApplication;
import app.injection.module.ActivityModule;
import com.lorsara.arms.di.module.FragmentModule;
import com.lorsara.arms.di.module.ServiceModule;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import util.AppContextHolder;

import app.di2.ActivityComponent;
import app.di2.ActivityComponentImpl;
import app.di2.FragmentComponent;
import app.di2.FragmentComponent2;
import component.AppComponent;

///
///  备注:实例化组件对象
///
public class ComponentFactory {

    public static ActivityComponent createActivityComponent(ActivityModule activityModule){
        // Casts the context from AppContextHolder, so it throws ClassCastException unless that
        // context is a BaseApplication. Each call builds a new component, so ActivityScope objects
        // are not shared between calls.
        return ActivityComponentImpl.builder()
                .dependencies(((BaseApplication) AppContextHolder.getContext()).getAppComponent())
                .activityModule(activityModule)
                .build();
    }

    public static FragmentComponent2 createServiceComponent(ServiceModule serviceModule){
        return FragmentComponent.builder()
                .appComponent(((BaseApplication) AppContextHolder.getContext()).getAppComponent())
                .serviceModule(serviceModule)
                .build();
    }

    /**
     * The other names screens call the factory by. A FragmentModule builds the fragment component,
     * an ActivityModule the activity component.
     */
    public static FragmentComponent2 createActivityComponent(FragmentModule fragmentModule){
        // This compiles only because FragmentModule can be passed where a ServiceModule is
        // expected, so FragmentModule must be a subtype of it.
        return createServiceComponent(fragmentModule);
    }

    public static FragmentComponent2 create(FragmentModule fragmentModule){
        return createServiceComponent(fragmentModule);
    }

    public static ActivityComponent create(ActivityModule activityModule){
        return createActivityComponent(activityModule);
    }

    public static Injector createActivityComponent(AppComponent appComponent){
        return create(appComponent);
    }

    /**
     * An AppComponent says nothing of the caller, activity or fragment: the returned object has the
     * inject methods of both components, each run by the component that declares it.
     */
    public static Injector create(AppComponent appComponent){
        final ActivityComponent activityComponent = ActivityComponentImpl.builder().dependencies(appComponent).build();
        final FragmentComponent2 fragmentComponent = FragmentComponent.builder().appComponent(appComponent).build();
        return (Injector) Proxy.newProxyInstance(Injector.class.getClassLoader(), new Class<?>[]{Injector.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            // Dispatch goes by the interface that declares the method.
                            // ActivityComponent's inject overloads go to activityComponent, and
                            // everything else goes to fragmentComponent, including equals,
                            // hashCode and toString from Object.
                            return method.invoke(method.getDeclaringClass() == ActivityComponent.class
                                    ? activityComponent : fragmentComponent, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflective wrapper so callers see the inject method's
                            // own exception. Thrown unchanged from the proxy, the checked
                            // InvocationTargetException would reach them as an
                            // UndeclaredThrowableException.
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * Merges both component interfaces so one proxy object can be handed to callers expecting
     * either type.
     */
    public interface Injector extends ActivityComponent, FragmentComponent2 {
    }
}
