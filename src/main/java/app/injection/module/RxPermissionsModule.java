/*
 * Activity module whose binding creates a new RxPermissions from the activity field inherited from
 * BaseActivityModule; DaggerActivityComponent caches that result once per component.
 */
package app.injection.module;

import android.app.Activity;

import com.lorsara.arms.di.module.BaseActivityModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;
import scope.ActivityScope;

@Module
public class RxPermissionsModule extends BaseActivityModule{
    public RxPermissionsModule(Activity activity) {
        super(activity);
    }
    @ActivityScope
    @Provides
    RxPermissions providePermissions(){
        return new RxPermissions(activity);
    }
}
