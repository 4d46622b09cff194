/*
 * Connects WorkItemFragment's two view fields to the views in its inflated layout, and clears them
 * again when unbind is called.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binding.ButterKnifeUtils;

public class WorkItemFragment_ViewBinding implements Unbinder {
    private WorkItemFragment target;

    @UiThread
    public WorkItemFragment_ViewBinding(WorkItemFragment target, View source) {
        this.target = target;

        // Each view is looked up by id under source and cast to the field's type; the description
        // string names the field that the lookup fills.
        target.recyclerview = ButterKnifeUtils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = ButterKnifeUtils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkItemFragment target = this.target;
        // target is cleared before the fields, so any later unbind call fails here with
        // IllegalStateException instead of working on a fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
