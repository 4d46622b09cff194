package app.injection.module;

import android.app.Activity;

import com.lorsara.arms.di.module.BaseActivityModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hl.h_2;
import hl.i_2;
import scope.ActivityScope;

@h_2
public class RxPermissionsModule extends BaseActivityModule{
    public RxPermissionsModule(Activity activity) {
        super(activity);
    }
    /**
     * Uses the activity held by BaseActivityModule; each call returns a new RxPermissions.
     */
    @ActivityScope
    @i_2
    RxPermissions providePermissions(){
        return new RxPermissions(activity);
    }
}
