/*
 * Connects NeedModificationFragment's recyclerview and refreshLayout fields to views in the
 * inflated layout, and nulls them on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binding.ButterKnifeUtils;

public class NeedModificationFragment_ViewBinding implements Unbinder {
  private NeedModificationFragment target;

  @UiThread
  public NeedModificationFragment_ViewBinding(NeedModificationFragment target, View source) {
    this.target = target;

    // Each view is looked up by its id in source and cast to its field's type.
    target.recyclerview = ButterKnifeUtils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works only once: a second call sees target null and throws IllegalStateException; target is
    // dropped before the fields are cleared.
    NeedModificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
