/*
 * Connects a SpecialTaskPastDueDetailActivity to its layout. The constructor looks up twelve views
 * by id, stores each in one of the activity's fields and wires one click handler; unbind reverses
 * all of it. Binding must run after the activity's content is in place, because every lookup is
 * required and fails otherwise. unbind may run only once per binding.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialTaskPastDueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SpecialTaskPastDueDetailActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the activity.
   */
  private View detailsPlanView;

  @UiThread
  public SpecialTaskPastDueDetailActivity_ViewBinding(SpecialTaskPastDueDetailActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTaskPastDueDetailActivity_ViewBinding(final SpecialTaskPastDueDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iTextViewTaskName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_task_name, "field 'iTextViewTaskName'", ItemAllTextView.class);
    target.iTextViewTaskSource = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_task_source, "field 'iTextViewTaskSource'", ItemAllTextView.class);
    target.iTextViewReportName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_report_name, "field 'iTextViewReportName'", ItemAllTextView.class);
    target.iTextViewReportTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_report_time, "field 'iTextViewReportTime'", ItemAllTextView.class);
    target.iTextViewRelevanceStandard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard'", ItemOneLineSelectTextView.class);
    target.itemSelectViewRequiteUploading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itemSelectView_requite_uploading, "field 'itemSelectViewRequiteUploading'", ItemSelectView.class);
    target.iTextView_stipulate_complete_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_stipulate_complete_time, "field 'iTextView_stipulate_complete_time'", ItemAllTextView.class);
    target.iTextViewTaskType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    // Looked up as a plain View first because the same view also receives the click listener. The
    // message names both the field and the method, so a missing id points to both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan' and method 'onViewClicked'");
    target.iTextViewDetailsPlan = butterknife.internal.Utils.castView(view, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan'", ItemOneLineSelectTextView.class);
    detailsPlanView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.ipvCompleteMedia = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipv_complete_media, "field 'ipvCompleteMedia'", ItemPhotoView.class);
    target.ipvCompleteMediaPhotoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipv_complete_media_photo_view, "field 'ipvCompleteMediaPhotoView'", ItemPhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTaskPastDueDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.iTextViewTaskName = null;
    target.iTextViewTaskSource = null;
    target.iTextViewReportName = null;
    target.iTextViewReportTime = null;
    target.iTextViewRelevanceStandard = null;
    target.itemSelectViewRequiteUploading = null;
    target.iTextView_stipulate_complete_time = null;
    target.iTextViewTaskType = null;
    target.iTextViewDetailsPlan = null;
    target.ipvCompleteMedia = null;
    target.ipvCompleteMediaPhotoView = null;

    // Removing the listener drops the anonymous listener's reference to the activity from the
    // view.
    detailsPlanView.setOnClickListener(null);
    detailsPlanView = null;
  }
}
