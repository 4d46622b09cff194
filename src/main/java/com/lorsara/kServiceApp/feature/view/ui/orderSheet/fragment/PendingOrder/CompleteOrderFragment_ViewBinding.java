/*
 * Connects CompleteOrderFragment's two view fields to the inflated layout and clears them again.
 * The constructor looks up the recycler and the refresh layout by id in the given root, using
 * ButterKnife's required lookup, which fails if either view is absent or has the wrong type.
 * unbind sets both fields to null and releases the target.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
    private CompleteOrderFragment target;

    @UiThread
    public CompleteOrderFragment_ViewBinding(CompleteOrderFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteOrderFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
