/*
 * Fills ReportMatterActivity's titleBar with the view whose id is title_bar, found under the decor
 * view by default or under a given root view. unbind clears that field again.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class ReportMatterActivity_ViewBinding implements Unbinder {
    private ReportMatterActivity target;

    @UiThread
    public ReportMatterActivity_ViewBinding(ReportMatterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportMatterActivity_ViewBinding(ReportMatterActivity target, View source) {
        this.target = target;

        target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportMatterActivity target = this.target;
        // Unbinding twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field drops the activity's reference to the title bar view.
        target.titleBar = null;
    }
}
