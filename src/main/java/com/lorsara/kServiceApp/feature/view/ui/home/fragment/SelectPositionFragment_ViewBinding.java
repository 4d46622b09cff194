/*
 * Binds SelectPositionFragment to its layout by finding rv_position and rl_org_layout and storing
 * them in the fragment. The btn_cancel and btn_sure views are connected to the fragment's onClick
 * through debouncing listeners, which drop rapid repeat clicks. unbind clears both view fields,
 * detaches both click listeners and drops the fragment reference. A second unbind call throws
 * IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPositionFragment_ViewBinding implements Unbinder {
    private SelectPositionFragment target;

    /**
     * The click views are kept so that unbind can detach their listeners.
     */
    private View cancelView;
    private View sureView;

    @UiThread
    public SelectPositionFragment_ViewBinding(final SelectPositionFragment target, View source) {
        this.target = target;

        target.rv_position = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rv_position'", RecyclerView.class);
        target.rl_org_layout = Utils.findRequiredViewAsType(source, R.id.rl_org_layout, "field 'rl_org_layout'", RelativeLayout.class);
        // Both buttons call the same onClick, which decides what to do from the clicked view's id.
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPositionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_position = null;
        target.rl_org_layout = null;

        // Detaching the listeners stops the buttons from holding the fragment after unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
