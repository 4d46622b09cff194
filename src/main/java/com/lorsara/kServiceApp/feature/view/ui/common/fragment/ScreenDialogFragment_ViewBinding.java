/*
 * Binds the filter dialog's tab bar, list, top strip and white area to its fields by view id.
 * findRequiredView fails if any of these ids is missing from the layout. unbind clears the four
 * fields and the stored target, and a second call throws IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;

public class ScreenDialogFragment_ViewBinding implements Unbinder {
  private ScreenDialogFragment target;

  @UiThread
  public ScreenDialogFragment_ViewBinding(ScreenDialogFragment target, View source) {
    this.target = target;

    target.tabSelectTitle = Utils.findRequiredViewAsType(source, R.id.tab_select_title, "field 'tabSelectTitle'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_View, "field 'topView'");
    target.whitePage = Utils.findRequiredView(source, R.id.white_page, "field 'whitePage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tabSelectTitle = null;
    target.recyclerView = null;
    target.topView = null;
    target.whitePage = null;
  }
}
