/*
 * Binds RepairFragment's recyclerview and refreshLayout fields to the views with ids mRecyclerView
 * and refreshLayout inside the given root view, and nulls them again on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  @UiThread
  public RepairFragment_ViewBinding(RepairFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.recyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
