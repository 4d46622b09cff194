/*
 * Binds ItemMainFragment to its layout by looking up the RecyclerView with id rc in the given root
 * view and storing it in the fragment's rc field. unbind clears that field and this binding's own
 * reference to the fragment. A second unbind call throws IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import butterknife.internal.Utils;

public class ItemMainFragment_ViewBinding implements Unbinder {
    private ItemMainFragment target;

    @UiThread
    public ItemMainFragment_ViewBinding(ItemMainFragment target, View source) {
        this.target = target;

        // Fails at bind time if the view is missing or is not a RecyclerView.
        target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc = null;
    }
}
