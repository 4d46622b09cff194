package app.injection.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import hl.h_2;
import hl.i_2;
import scope.ActivityScope;

@h_2
public class ActivityModule {
    protected Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
    /**
     * Returns the activity in the protected field, set by the constructor.
     */
    @ActivityScope
    @i_2
    public Activity provideActivity(){
        return activity;
    }
    @ActivityScope
    @i_2
    RxPermissions provideRxPermissions(){
        return new RxPermissions(activity);
    }
}
