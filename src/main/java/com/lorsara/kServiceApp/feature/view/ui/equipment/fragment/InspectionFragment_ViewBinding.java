/*
 * Wires an InspectionFragment to its inflated layout. The constructor finds the RecyclerView and
 * the SmartRefreshLayout by resource id and assigns them to the fragment's fields. unbind drops
 * the fragment reference and nulls both fields.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectionFragment_ViewBinding implements Unbinder {
  private InspectionFragment target;

  @UiThread
  public InspectionFragment_ViewBinding(InspectionFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionFragment target = this.target;
    // target is nulled below, so calling unbind twice throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
