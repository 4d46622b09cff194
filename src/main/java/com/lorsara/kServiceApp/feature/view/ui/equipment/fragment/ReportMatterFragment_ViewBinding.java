/*
 * Binds ReportMatterFragment's recyclerview and refreshLayout fields to the mRecyclerView and
 * refreshLayout views found in the given root view, and nulls them again when unbind is called.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportMatterFragment_ViewBinding implements Unbinder {
  private ReportMatterFragment target;

  @UiThread
  public ReportMatterFragment_ViewBinding(ReportMatterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // type.
    target.recyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMatterFragment target = this.target;
    // Target is cleared before the fields, so calling unbind twice throws rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
