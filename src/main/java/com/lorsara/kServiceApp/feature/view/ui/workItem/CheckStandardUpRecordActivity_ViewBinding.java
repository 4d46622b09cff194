/*
 * Binds the activity's title bar, refresh layout and recycler view fields to their views by id,
 * and nulls them again on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckStandardUpRecordActivity_ViewBinding implements Unbinder {
  private CheckStandardUpRecordActivity target;

  @UiThread
  public CheckStandardUpRecordActivity_ViewBinding(CheckStandardUpRecordActivity target) {
    // Without an explicit root, the window's decor view is used to look the views up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckStandardUpRecordActivity_ViewBinding(CheckStandardUpRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type fails right away instead
    // of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandardUpRecordActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
