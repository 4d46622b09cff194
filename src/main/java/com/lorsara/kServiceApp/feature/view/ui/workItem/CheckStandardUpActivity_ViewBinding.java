/*
 * Connects CheckStandardUpActivity's six annotated view fields to views found under a given root
 * and clears them in unbind. No click listeners are installed here, since that activity subscribes
 * to its own clicks through RxView, so unbind only has fields to null.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoUpView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckStandardUpActivity_ViewBinding implements Unbinder {
  private CheckStandardUpActivity target;

  @UiThread
  public CheckStandardUpActivity_ViewBinding(CheckStandardUpActivity target) {
    // The decor view is the root, so views from the inflated body must be attached before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckStandardUpActivity_ViewBinding(CheckStandardUpActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws here.
    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itvKind = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itv_kind, "field 'itvKind'", ItemAllTextView.class);
    target.ipuvMideo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipuv_mideo, "field 'ipuvMideo'", ItemPhotoUpView.class);
    target.itwdDes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itwd_des, "field 'itwdDes'", ItemTextWriteDescribeView.class);
    target.btnCommitConfirm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_commit_confirm, "field 'btnCommitConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandardUpActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.itvKind = null;
    target.ipuvMideo = null;
    target.itwdDes = null;
    target.btnCommitConfirm = null;
  }
}
