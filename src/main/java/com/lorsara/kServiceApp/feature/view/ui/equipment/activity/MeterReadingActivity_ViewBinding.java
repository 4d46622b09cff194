/*
 * Fills MeterReadingActivity's titleBar and viewpager fields with the views whose ids are
 * title_bar and viewPager. They are found under the activity's decor view by default, or under a
 * given root view, and unbind clears both fields.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class MeterReadingActivity_ViewBinding implements Unbinder {
    private MeterReadingActivity target;

    @UiThread
    public MeterReadingActivity_ViewBinding(MeterReadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeterReadingActivity_ViewBinding(MeterReadingActivity target, View source) {
        this.target = target;

        target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.viewpager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterReadingActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.titleBar = null;
        target.viewpager = null;
    }
}
