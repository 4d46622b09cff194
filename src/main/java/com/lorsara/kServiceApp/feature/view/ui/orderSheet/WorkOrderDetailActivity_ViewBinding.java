/*
 * Connects WorkOrderDetailActivity's annotated fields to views and its onClick method to four
 * views. The constructor looks up each view by id under the given root and assigns it to the
 * activity. For the four clickable views it also keeps the view and sets a debouncing listener
 * that forwards to target.onClick. unbind reverses this: it clears the activity's view fields,
 * detaches those listeners and drops the kept references, and it can run only once per binding.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null on unbind, which is how a second unbind is
     * detected.
     */
    private WorkOrderDetailActivity target;

    /**
     * The four views that received click listeners, kept so unbind can remove those listeners.
     */
    private View viewWorkPlan;
    private View viewReminderCompletion;
    private View viewQualified;
    private View viewNeedChange;

    @UiThread
    public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.iapAddressPhoto = Utils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
        target.iTextViewSender = Utils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
        target.iTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
        target.iTextViewTaskType = Utils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
        target.iTextViewQuestionClassify = Utils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
        target.iTextViewBelongToArea = Utils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
        target.iTextViewRequiteUploading = Utils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextViewRequiteUploading'", ItemAllTextView.class);
        target.iTextViewOwnerName = Utils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", OneLineTextView.class);
        target.iTextViewOwnerPhone = Utils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", OneLineTextView.class);
        target.iTextViewSubscribeTime = Utils.findRequiredViewAsType(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", OneLineTextView.class);
        target.iTextViewRequireTime = Utils.findRequiredViewAsType(source, R.id.iTextView_require_time, "field 'iTextViewRequireTime'", OneLineTextView.class);
        target.iTextViewPersonLiable = Utils.findRequiredViewAsType(source, R.id.iTextView_Person_liable, "field 'iTextViewPersonLiable'", OneLineTextView.class);
        target.iTextViewAssistPeople = Utils.findRequiredViewAsType(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", OneLineTextView.class);
        target.iTextViewRespondent = Utils.findRequiredViewAsType(source, R.id.iTextView_Respondent, "field 'iTextViewRespondent'", OneLineTextView.class);
        // Clickable views are first found untyped, so the same View can be cast into the field and
        // also stored for unbinding.
        view = Utils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
        target.iTextViewWorkPlan = Utils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
        viewWorkPlan = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.iTextViewEndTime = Utils.findRequiredViewAsType(source, R.id.iTextView_end_time, "field 'iTextViewEndTime'", OneLineTextView.class);
        target.iTextViewReturnVisitTime = Utils.findRequiredViewAsType(source, R.id.iTextView_return_visit_time, "field 'iTextViewReturnVisitTime'", OneLineTextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // rlBtn is declared as a plain View, so no cast is needed.
        target.rlBtn = Utils.findRequiredView(source, R.id.rl_btn, "field 'rlBtn'");
        view = Utils.findRequiredView(source, R.id.btn_reminder_completion, "field 'btnReminderCompletion' and method 'onClick'");
        target.btnReminderCompletion = Utils.castView(view, R.id.btn_reminder_completion, "field 'btnReminderCompletion'", Button.class);
        viewReminderCompletion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qualified, "field 'btnQualified' and method 'onClick'");
        target.btnQualified = Utils.castView(view, R.id.btn_qualified, "field 'btnQualified'", Button.class);
        viewQualified = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_need_change, "field 'btnNeedChange' and method 'onClick'");
        target.btnNeedChange = Utils.castView(view, R.id.btn_need_change, "field 'btnNeedChange'", Button.class);
        viewNeedChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderDetailActivity target = this.target;
        // A second unbind throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so from here on the binding no longer
        // references the activity.
        this.target = null;

        target.iapAddressPhoto = null;
        target.iTextViewSender = null;
        target.iTextViewSendTime = null;
        target.iTextViewTaskType = null;
        target.iTextViewQuestionClassify = null;
        target.iTextViewBelongToArea = null;
        target.iTextViewRequiteUploading = null;
        target.iTextViewOwnerName = null;
        target.iTextViewOwnerPhone = null;
        target.iTextViewSubscribeTime = null;
        target.iTextViewRequireTime = null;
        target.iTextViewPersonLiable = null;
        target.iTextViewAssistPeople = null;
        target.iTextViewRespondent = null;
        target.iTextViewWorkPlan = null;
        target.iTextViewEndTime = null;
        target.iTextViewReturnVisitTime = null;
        target.titleBar = null;
        target.rlBtn = null;
        target.btnReminderCompletion = null;
        target.btnQualified = null;
        target.btnNeedChange = null;

        // The listeners are removed because each one captures the activity; left in place, they
        // would keep it reachable from the views.
        viewWorkPlan.setOnClickListener(null);
        viewWorkPlan = null;
        viewReminderCompletion.setOnClickListener(null);
        viewReminderCompletion = null;
        viewQualified.setOnClickListener(null);
        viewQualified = null;
        viewNeedChange.setOnClickListener(null);
        viewNeedChange = null;
    }
}
