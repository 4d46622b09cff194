/*
 * Holds one Activity and provides it, together with an RxPermissions built around it, with both
 * marked activity-scoped; provideRxPermissions itself returns a new object on each call.
 */
package app.injection.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;
import scope.ActivityScope;

@Module
public class ActivityModule {
    protected Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
    @ActivityScope
    @Provides
    public Activity provideActivity(){
        return activity;
    }
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(){
        return new RxPermissions(activity);
    }
}
