/*
 * Binds InspectionActivity's title bar and ViewPager by id from a source view and nulls both on
 * unbind. Both views are required, so a layout without either id fails at binding time instead of
 * leaving a null field for initData.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

public class InspectionActivity_ViewBinding implements Unbinder {
    private InspectionActivity target;

    @UiThread
    public InspectionActivity_ViewBinding(InspectionActivity target) {
        // The one-argument form searches the activity's decor view, so it must run after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently repeating.
        this.target = null;

        target.titleBar = null;
        target.viewpager = null;
    }
}
