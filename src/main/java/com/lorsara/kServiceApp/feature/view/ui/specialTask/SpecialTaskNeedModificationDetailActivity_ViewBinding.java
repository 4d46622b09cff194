/*
 * Connects the views of SpecialTaskNeedModificationDetailActivity to its annotated fields and
 * connects the plan row's click to its onClick method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the target. unbind then clears
 * those fields and the one click listener, and a second unbind call fails.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialTaskNeedModificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private SpecialTaskNeedModificationDetailActivity target;

  /**
   * Keeps the plan row so that unbind can remove the listener added in the constructor.
   */
  private View clickView;

  @UiThread
  public SpecialTaskNeedModificationDetailActivity_ViewBinding(
      SpecialTaskNeedModificationDetailActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTaskNeedModificationDetailActivity_ViewBinding(
      final SpecialTaskNeedModificationDetailActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the field when the id is missing or the view has a
    // different type, so a layout change that drops a row breaks the screen here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iTextViewTaskName = Utils.findRequiredViewAsType(source, R.id.iTextView_task_name, "field 'iTextViewTaskName'", ItemAllTextView.class);
    target.iTextViewReportName = Utils.findRequiredViewAsType(source, R.id.iTextView_report_name, "field 'iTextViewReportName'", ItemAllTextView.class);
    target.iTextViewReportTime = Utils.findRequiredViewAsType(source, R.id.iTextView_report_time, "field 'iTextViewReportTime'", ItemAllTextView.class);
    target.iTextViewRelevanceStandard = Utils.findRequiredViewAsType(source, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard'", ItemOneLineSelectTextView.class);
    target.itemSelectViewRequiteUploading = Utils.findRequiredViewAsType(source, R.id.itemSelectView_requite_uploading, "field 'itemSelectViewRequiteUploading'", ItemSelectView.class);
    target.iTextView_stipulate_complete_time = Utils.findRequiredViewAsType(source, R.id.iTextView_stipulate_complete_time, "field 'iTextView_stipulate_complete_time'", ItemEditTextView.class);
    target.iTextViewTaskType = Utils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    // Uses a plain lookup and a separate cast because this view is needed both as a field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan' and method 'onClick'");
    target.iTextViewDetailsPlan = Utils.castView(view, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan'", ItemOneLineSelectTextView.class);
    clickView = view;
    // The debouncing listener drops a repeat click that comes in quick succession and forwards the
    // rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ipvCompleteMedia = Utils.findRequiredViewAsType(source, R.id.ipv_complete_media, "field 'ipvCompleteMedia'", ItemPhotoView.class);
    target.ipvCompleteMediaPhotoView = Utils.findRequiredViewAsType(source, R.id.ipv_complete_media_photo_view, "field 'ipvCompleteMediaPhotoView'", ItemPhotoView.class);
    target.itvCompleteTime = Utils.findRequiredViewAsType(source, R.id.itv_complete_time, "field 'itvCompleteTime'", ItemAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTaskNeedModificationDetailActivity target = this.target;
    // Because target is cleared below, a second call ends here instead of clearing already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.iTextViewTaskName = null;
    target.iTextViewReportName = null;
    target.iTextViewReportTime = null;
    target.iTextViewRelevanceStandard = null;
    target.itemSelectViewRequiteUploading = null;
    target.iTextView_stipulate_complete_time = null;
    target.iTextViewTaskType = null;
    target.iTextViewDetailsPlan = null;
    target.ipvCompleteMedia = null;
    target.ipvCompleteMediaPhotoView = null;
    target.itvCompleteTime = null;

    // Detaching the listener removes the listener's reference to the activity along with the
    // cleared fields.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
