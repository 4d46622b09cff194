/*
 * Binds FilterDialogFragment's four views: the constructor finds each required view by id in the
 * source view and writes it into the matching package-visible field, and unbind releases them
 * again.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class FilterDialogFragment_ViewBinding implements Unbinder {
  private FilterDialogFragment target;

  @UiThread
  public FilterDialogFragment_ViewBinding(FilterDialogFragment target, View source) {
    this.target = target;

    // The typed lookups take the expected class, while topView and whitePage use the untyped
    // lookup because they are plain View fields.
    target.tabSelectTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tab_select_title, "field 'tabSelectTitle'", TabLayout.class);
    target.recyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topView = ButterKnifeUtils.findRequiredView(source, R.id.top_View, "field 'topView'");
    target.whitePage = ButterKnifeUtils.findRequiredView(source, R.id.white_page, "field 'whitePage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSelectTitle = null;
    target.recyclerView = null;
    target.topView = null;
    target.whitePage = null;
  }
}
