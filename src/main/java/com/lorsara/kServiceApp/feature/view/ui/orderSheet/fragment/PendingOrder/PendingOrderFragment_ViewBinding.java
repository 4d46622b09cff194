/*
 * Fills PendingOrderFragment's recyclerview and refreshLayout fields from its inflated view, then
 * clears them on unbind. The constructor does the lookups and keeps the target, and unbind drops
 * the target and nulls both fields. A second unbind throws.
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

public class PendingOrderFragment_ViewBinding implements Unbinder {
    private PendingOrderFragment target;

    @UiThread
    public PendingOrderFragment_ViewBinding(PendingOrderFragment target, View source) {
        this.target = target;

        // A required view lookup. The string names the field for the error raised when the id is
        // missing or has another type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingOrderFragment target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
