/*
 * Binds AlreadyQualifiedFragment's recyclerview and refreshLayout fields from the given root view
 * and clears them again in unbind. The fragment holds this object as its Unbinder from
 * onCreateView until onDestroyView.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlreadyQualifiedFragment_ViewBinding implements Unbinder {
  private AlreadyQualifiedFragment target;

  @UiThread
  public AlreadyQualifiedFragment_ViewBinding(AlreadyQualifiedFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type throws, naming the field.
    target.recyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyQualifiedFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
