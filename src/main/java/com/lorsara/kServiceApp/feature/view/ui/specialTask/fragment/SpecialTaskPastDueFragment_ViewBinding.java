/*
 * Connects SpecialTaskPastDueFragment's two view fields to an inflated view and later clears them.
 * The constructor looks up the RecyclerView and the SmartRefreshLayout by id in the source view
 * and assigns them to the target. unbind sets both fields to null and drops the target reference.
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

public class SpecialTaskPastDueFragment_ViewBinding implements Unbinder {
  private SpecialTaskPastDueFragment target;

  @UiThread
  public SpecialTaskPastDueFragment_ViewBinding(SpecialTaskPastDueFragment target, View source) {
    this.target = target;

    target.recyclerview = ButterKnifeUtils.findViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ButterKnifeUtils.findViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTaskPastDueFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
