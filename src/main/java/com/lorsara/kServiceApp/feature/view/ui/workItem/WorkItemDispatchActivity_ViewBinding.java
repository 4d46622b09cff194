/*
 * Looks up the dispatch screen's views inside a source view and stores them in
 * WorkItemDispatchActivity's fields, then clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the source, so it can only find views once the
 * activity's content is in place. Every lookup goes through
 * ButterKnifeUtils.findRequiredViewAsType, with the field name as a description and the expected
 * class for the cast.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binding.ButterKnifeUtils;

/**
 * 工单指派
 */
public class WorkItemDispatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it to detect a second call.
   */
  private WorkItemDispatchActivity target;

  @UiThread
  public WorkItemDispatchActivity_ViewBinding(WorkItemDispatchActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkItemDispatchActivity_ViewBinding(WorkItemDispatchActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itvTaskFrequency = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_task_frequency, "field 'itvTaskFrequency'", ItemAllTextView.class);
    target.itvDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_describe, "field 'itvDescribe'", ItemAllTextView.class);
    target.itvReportDepart = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_report_depart, "field 'itvReportDepart'", ItemAllTextView.class);
    target.itvReportName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_report_name, "field 'itvReportName'", ItemAllTextView.class);
    // The field name and the layout id differ here, so renaming either side needs this line
    // updated by hand.
    target.itwdMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itw_describle, "field 'itwdMedia'", ItemTextWriteDescribePhotoView.class);
    target.btnConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnSave = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.itvDuty = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_duty, "field 'itvDuty'", ItemTextWithArrowsView.class);
    target.itvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_title, "field 'itvTitle'", ItemAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkItemDispatchActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields on a reused activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.itvTaskFrequency = null;
    target.itvDescribe = null;
    target.itvReportDepart = null;
    target.itvReportName = null;
    target.itwdMedia = null;
    target.btnConfirm = null;
    target.btnSave = null;
    target.itvDuty = null;
    target.itvTitle = null;
  }
}
