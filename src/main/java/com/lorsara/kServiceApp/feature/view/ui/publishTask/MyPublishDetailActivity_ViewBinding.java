/*
 * Connects MyPublishDetailActivity's fields to views and clicks. The constructor looks up each id
 * under the source view, casts it to the field's widget type and stores it. For the four clickable
 * views it also keeps the view and sets a ClickCallback that forwards to target.onClick, which
 * switches on the view id. unbind reverses all of this and may run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class MyPublishDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyPublishDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewBtnCommit;

  private View viewRelevanceStandard;

  private View viewBtnSave;

  private View viewTaskProgress;

  /**
   * Uses the window's decor view as the root, so lookups reach views anywhere in the window,
   * including those inflated into the refresh container.
   */
  @UiThread
  public MyPublishDetailActivity_ViewBinding(MyPublishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishDetailActivity_ViewBinding(final MyPublishDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iTextViewTaskName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_name, "field 'iTextViewTaskName'", ItemAllTextView.class);
    // Clickable views are looked up untyped first, then cast for the field and reused as the
    // listener host, so one lookup serves both purposes.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard' and method 'onClick'");
    target.iTextViewRelevanceStandard = ButterKnifeUtils.castView(view, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard'", ItemTextWithArrowsView.class);
    viewRelevanceStandard = view;
    // The anonymous callback holds the final target, so the activity stays reachable through this
    // view until unbind removes the listener.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only rows need no listener and are looked up directly as their type.
    target.iTextViewReportName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_report_name, "field 'iTextViewReportName'", ItemAllTextView.class);
    target.iTextViewPublicTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_public_time, "field 'iTextViewPublicTime'", ItemAllTextView.class);
    target.iTextViewStipulateComplete_time = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_stipulate_complete_time, "field 'iTextViewStipulateComplete_time'", ItemEditTextView.class);
    target.isvRequired = ButterKnifeUtils.findRequiredViewAsType(source, R.id.isv_required, "field 'isvRequired'", ItemRadioSelectView.class);
    target.ipvCompleteMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipv_complete_media, "field 'ipvCompleteMedia'", ItemPhotoView.class);
    target.tvTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", ItemAllTextView.class);
    target.iTextViewAuditTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_audit_time, "field 'iTextViewAuditTime'", ItemAllTextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_task_progress, "field 'iTextViewTaskProgress' and method 'onClick'");
    target.iTextViewTaskProgress = ButterKnifeUtils.castView(view, R.id.iTextView_task_progress, "field 'iTextViewTaskProgress'", ItemOneLineShowRightSideView.class);
    viewTaskProgress = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = ButterKnifeUtils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = ButterKnifeUtils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException when the target is already cleared. Otherwise it nulls the target
   * first, then every bound field, then detaches and drops each listener view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPublishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iTextViewTaskName = null;
    target.iTextViewRelevanceStandard = null;
    target.iTextViewReportName = null;
    target.iTextViewPublicTime = null;
    target.iTextViewStipulateComplete_time = null;
    target.isvRequired = null;
    target.ipvCompleteMedia = null;
    target.tvTaskType = null;
    target.iTextViewAuditTime = null;
    target.iTextViewTaskProgress = null;
    target.btnSave = null;
    target.btnCommit = null;

    // Removing the listeners breaks the link from each view back to the activity held by its
    // callback.
    viewRelevanceStandard.setOnClickListener(null);
    viewRelevanceStandard = null;
    viewTaskProgress.setOnClickListener(null);
    viewTaskProgress = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
