/*
 * Binds the detail screen's views into the fields of a SpecialTaskDetailActivity and wires one
 * click handler, then undoes both on unbind. The constructor looks up each view by resource id
 * under a root view, checks its type and assigns it to the matching activity field. The
 * details-plan view also gets a debounced click listener that calls the activity's onViewClicked.
 * unbind must be called once, after construction; it clears every field it set and detaches that
 * listener.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialTaskDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * Activity whose fields are filled; unbind sets it to null, and a null here means the bindings
	 * are already cleared.
	 */
	private SpecialTaskDetailActivity target;

    /**
     * Holds the details-plan view so unbind can remove its click listener after the activity field
     * has been cleared.
     */
    private View viewDetailsPlan;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found; the window must already have its content set.
     */
    @UiThread
    public SpecialTaskDetailActivity_ViewBinding(SpecialTaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

	/**
	 * Each findRequiredViewAsType call throws an IllegalStateException if the id is missing under
	 * source or the view has another type; its description string names the field in that error
	 * message.
	 */
	@UiThread
    public SpecialTaskDetailActivity_ViewBinding(final SpecialTaskDetailActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,"field 'refreshLayout'", SmartRefreshLayout.class);
        target.iTextViewTaskName = Utils.findRequiredViewAsType(source, R.id.iTextView_task_name, "field 'iTextViewTaskName'", ItemAllTextView.class);
        target.iTextViewTaskSource = Utils.findRequiredViewAsType(source, R.id.iTextView_task_source, "field 'iTextViewTaskSource'", ItemAllTextView.class);
        target.iTextViewReportName = Utils.findRequiredViewAsType(source, R.id.iTextView_report_name, "field 'iTextViewReportName'", ItemAllTextView.class);
        target.iTextViewReportTime = Utils.findRequiredViewAsType(source, R.id.iTextView_report_time, "field 'iTextViewReportTime'", ItemAllTextView.class);
        target.iTextViewRelevanceStandard = Utils.findRequiredViewAsType(source, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard'", ItemOneLineSelectTextView.class);
        target.itemSelectViewRequiteUploading = Utils.findRequiredViewAsType(source, R.id.itemSelectView_requite_uploading, "field 'itemSelectViewRequiteUploading'", ItemSelectView.class);
        target.iTextView_stipulate_complete_time = Utils.findRequiredViewAsType(source, R.id.iTextView_stipulate_complete_time, "field 'iTextView_stipulate_complete_time'", ItemAllTextView.class);
        target.iTextViewTaskType = Utils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
        // Fetched as a plain View first because it serves two roles, a typed field and a click
        // source; the description names both so a lookup failure points at the field and at the
        // handler.
        View view = Utils.findRequiredView(source, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan' and method 'onViewClicked'");
        target.iTextViewDetailsPlan = Utils.castView(view, R.id.iTextView_details_plan, "field 'iTextViewDetailsPlan'", ItemOneLineSelectTextView.class);
        viewDetailsPlan = view;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled, so onViewClicked is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked();
                }
            });
        target.ipvCompleteMedia = Utils.findRequiredViewAsType(source, R.id.ipv_complete_media, "field 'ipvCompleteMedia'", ItemPhotoView.class);
        target.ipvCompleteMediaPhotoView = Utils.findRequiredViewAsType(source, R.id.ipv_complete_media_photo_view, "field 'ipvCompleteMediaPhotoView'", ItemPhotoView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.itvStandard = Utils.findRequiredViewAsType(source, R.id.itv_standard, "field 'itvStandard'", ItemTextWithArrowsView.class);
        target.isvRequired = Utils.findRequiredViewAsType(source, R.id.isv_required, "field 'isvRequired'", ItemRadioSelectView.class);
        target.itvCompleteTime = Utils.findRequiredViewAsType(source, R.id.itv_complete_time, "field 'itvCompleteTime'", ItemTextWithArrowsView.class);
        target.itvDuty = Utils.findRequiredViewAsType(source, R.id.itv_duty, "field 'itvDuty'", ItemTextWithArrowsView.class);
    }

    /**
     * Copies target to a local and nulls the field before anything else, so a second call finds
     * null and throws instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SpecialTaskDetailActivity target = this.target;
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
        target.btnConfirm = null;
        target.itvStandard = null;
        target.isvRequired = null;
        target.itvCompleteTime = null;
        target.itvDuty = null;
        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it reachable.
        viewDetailsPlan.setOnClickListener(null);
        viewDetailsPlan = null;

	}
}
