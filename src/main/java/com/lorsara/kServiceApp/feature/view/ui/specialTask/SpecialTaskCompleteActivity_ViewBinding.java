/*
 * Binds the view fields of a SpecialTaskCompleteActivity to views found by ID under a root view,
 * and clears them again. The constructor looks up each required view, casts it to the field's type
 * and stores it on the target. The details-plan view also gets a click listener that forwards to
 * target.onViewClicked, and is kept in viewDetailsPlan so unbind can detach it. unbind may run
 * only once: it nulls the target reference, so a second call throws IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class SpecialTaskCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is what marks the bindings as already
   * cleared.
   */
  private SpecialTaskCompleteActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View viewDetailsPlan;

  @UiThread
  public SpecialTaskCompleteActivity_ViewBinding(SpecialTaskCompleteActivity target) {
    // Uses the window's decor view as the search root, so any ID in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTaskCompleteActivity_ViewBinding(final SpecialTaskCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the ID under source and casts the result to the field's widget class; the
    // quoted description names the field being bound.
    target.iTextViewTaskName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_name, "field 'iTextViewTaskName'", ItemAllTextView.class);
    target.iTextViewReportName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_report_name, "field 'iTextViewReportName'", ItemAllTextView.class);
    target.iTextViewReportTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_report_time, "field 'iTextViewReportTime'", ItemAllTextView.class);
    target.iTextViewRelevanceStandard = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard'", ItemOneLineSelectTextView.class);
    target.itemSelectViewRequiteUploading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itemSelectView_requite_uploading, "field 'itemSelectViewRequiteUploading'", ItemSelectView.class);
    target.iTextView_stipulate_complete_time = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_stipulate_complete_time, "field 'iTextView_stipulate_complete_time'", ItemEditTextView.class);
    // Looked up as a plain View first, because the same view is needed uncast to keep in
    // viewDetailsPlan and to attach the click listener; castView then gives the typed field.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan' and method 'onViewClicked'");
    target.iTextViewDetailsPlan = ButterKnifeUtils.castView(view, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan'", ItemOneLineSelectTextView.class);
    viewDetailsPlan = view;
    // The anonymous listener captures target, so a tap calls the activity's onViewClicked handler.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ipvCompleteMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipv_complete_media, "field 'ipvCompleteMedia'", ItemPhotoView.class);
    target.ipvCompleteMediaPhotoView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipv_complete_media_photo_view, "field 'ipvCompleteMediaPhotoView'", ItemPhotoView.class);
    target.itwdMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwd_media, "field 'itwdMedia'", ItemTextWriteDescribePhotoView.class);
    target.btnSave = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnCommit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.btnDispatch = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_dispatch, "field 'btnDispatch'", Button.class);
    target.tvReport = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvClose = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.taskStatus = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_status, "field 'taskStatus'", ItemAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the remaining lines can still clear the
    // activity's fields.
    SpecialTaskCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iTextViewTaskName = null;
    target.iTextViewReportName = null;
    target.iTextViewReportTime = null;
    target.iTextViewRelevanceStandard = null;
    target.itemSelectViewRequiteUploading = null;
    target.iTextView_stipulate_complete_time = null;
    target.iTextViewDetailsPlan = null;
    target.ipvCompleteMedia = null;
    target.ipvCompleteMediaPhotoView = null;
    target.itwdMedia = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.btnDispatch = null;
    target.tvReport = null;
    target.tvClose = null;
    target.taskStatus = null;

    // Removing the listener drops the anonymous callback, which still holds the activity captured
    // in the constructor.
    viewDetailsPlan.setOnClickListener(null);
    viewDetailsPlan = null;
  }
}
