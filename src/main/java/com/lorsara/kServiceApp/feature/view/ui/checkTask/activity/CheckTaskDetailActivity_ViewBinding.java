/*
 * Connects CheckTaskDetailActivity's annotated fields to the views of its layout and sends clicks
 * on four of them to the activity's onClick. The constructor looks up each view by id under the
 * source view and stores it in the matching field. For the four clickable views it also keeps the
 * view locally and attaches a debouncing listener. unbind reverses this: it clears the activity
 * fields, then detaches and drops the four listeners, and it works only once per binding.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineSelectTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;

public class CheckTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null also marks the bindings as
     * cleared.
     */
    private CheckTaskDetailActivity target;

    /**
     * The four clickable views are kept here as well as in the activity. That lets unbind remove
     * their listeners after the activity fields have been cleared.
     */
    private View viewVerificationCorrect;
    private View viewFindProblem;
    private View viewRelevanceStandard;
    private View viewVerificationResult;

    /**
     * With no explicit source, views are looked up under the window's decor view, which holds the
     * activity's whole content.
     */
    @UiThread
    public CheckTaskDetailActivity_ViewBinding(CheckTaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckTaskDetailActivity_ViewBinding(final CheckTaskDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout that drops any of these ids therefore breaks binding as soon as
        // the screen opens.
        target.iTextViewTaskName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_task_name, "field 'iTextViewTaskName'", ItemAllTextView.class);
        // Clickable views are fetched untyped first and then cast, because the same object also
        // gets the listener. The description names both the field and the method, for the error
        // message.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard' and method 'onClick'");
        target.iTextViewRelevanceStandard = butterknife.internal.Utils.castView(view, R.id.iTextView_relevance_standard, "field 'iTextViewRelevanceStandard'", ItemOneLineSelectTextView.class);
        viewRelevanceStandard = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks and forwards the view to
        // target.onClick, which switches on the view's id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iTextViewReportName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_report_name, "field 'iTextViewReportName'", ItemAllTextView.class);
        target.iTextViewReportTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_report_time, "field 'iTextViewReportTime'", ItemAllTextView.class);
        target.iTextView_stipulate_complete_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_stipulate_complete_time, "field 'iTextView_stipulate_complete_time'", ItemEditTextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_find_problem, "field 'btnFindProblem' and method 'onClick'");
        target.btnFindProblem = butterknife.internal.Utils.castView(view, R.id.btn_find_problem, "field 'btnFindProblem'", Button.class);
        viewFindProblem = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_verification_correct, "field 'btnVerificationCorrect' and method 'onClick'");
        target.btnVerificationCorrect = butterknife.internal.Utils.castView(view, R.id.btn_verification_correct, "field 'btnVerificationCorrect'", Button.class);
        viewVerificationCorrect = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iTextViewVerificationTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_verification_time, "field 'iTextViewVerificationTime'", ItemAllTextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iTextView_verification_result, "field 'iTextViewVerificationResult' and method 'onClick'");
        target.iTextViewVerificationResult = butterknife.internal.Utils.castView(view, R.id.iTextView_verification_result, "field 'iTextViewVerificationResult'", ItemAllTextView.class);
        viewVerificationResult = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ipvBrightSpots = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipv_bright_spots, "field 'ipvBrightSpots'", ItemPhotoView.class);
        // llBottom is bound as a plain View, so no typed lookup is needed.
        target.llBottom = butterknife.internal.Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.iTextViewTaskStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_task_status, "field 'iTextViewTaskStatus'", ItemAllTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckTaskDetailActivity target = this.target;
        // A second unbind call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above catch every later call.
        this.target = null;

        target.iTextViewTaskName = null;
        target.iTextViewRelevanceStandard = null;
        target.iTextViewReportName = null;
        target.iTextViewReportTime = null;
        target.iTextView_stipulate_complete_time = null;
        target.btnFindProblem = null;
        target.btnVerificationCorrect = null;
        target.iTextViewVerificationTime = null;
        target.iTextViewVerificationResult = null;
        target.ipvBrightSpots = null;
        target.llBottom = null;
        target.iTextViewTaskStatus = null;

        // Listeners are removed through the stored views, because the activity fields were set to
        // null just above.
        viewRelevanceStandard.setOnClickListener(null);
        viewRelevanceStandard = null;
        viewFindProblem.setOnClickListener(null);
        viewFindProblem = null;
        viewVerificationCorrect.setOnClickListener(null);
        viewVerificationCorrect = null;
        viewVerificationResult.setOnClickListener(null);
        viewVerificationResult = null;
    }
}
