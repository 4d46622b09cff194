/*
 * Connects the activity's view fields to views found by id and routes clicks on the confirm button
 * and the work-plan row to the activity's onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the lookups in a given source view. unbind()
 * nulls every bound field and removes both click listeners. A second unbind throws because the
 * target is already cleared.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class PendingCompleteDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() so the bound fields can be nulled; it also serves as the marker that
     * binding is still active.
     */
    private PendingCompleteDetailsActivity target;

    /**
     * Kept so unbind() can detach the listeners. The work-plan row has no field on the activity,
     * so this is the only reference to it.
     */
    private View btnConfirmView;
    private View workPlanView;

    @UiThread
    public PendingCompleteDetailsActivity_ViewBinding(PendingCompleteDetailsActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PendingCompleteDetailsActivity_ViewBinding(final PendingCompleteDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each field is filled by an id lookup inside source; the quoted text names the field the
        // lookup serves.
        target.iapAddressPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
        target.iTextViewSender = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
        target.iTextViewSendTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
        target.iTextViewTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
        target.iTextViewQuestionClassify = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
        target.iTextViewBelongToArea = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
        target.iTextView_requite_uploading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextView_requite_uploading'", ItemAllTextView.class);
        target.iTextViewEndTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_end_time, "field 'iTextViewEndTime'", OneLineTextView.class);
        target.iTextViewOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", ItemAllTextView.class);
        target.iTextViewOwnerPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", ItemAllTextView.class);
        target.iTextViewSubscribeTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", OneLineTextView.class);
        target.iTextViewComplaintPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_people, "field 'iTextViewComplaintPeople'", OneLineTextView.class);
        target.iTextViewAssistPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", OneLineTextView.class);
        // The confirm button is looked up once and used for both the field and the click binding,
        // then cast to Button.
        view = ButterKnifeUtils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = ButterKnifeUtils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // Clicks are forwarded to the activity's onClick, which tells the two views apart by id.
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.firstSetUpTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_first_setup_time, "field 'firstSetUpTime'", OneLineTextView.class);
        target.secondSetUpTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_seconf_setup_time, "field 'secondSetUpTime'", OneLineTextView.class);
        // The work-plan row gets a click binding but no field.
        view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_work_plan, "method 'onClick'");
        workPlanView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingCompleteDetailsActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails here instead of doing
        // the work twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first so that any later call reaches the check above.
            this.target = null;
            target.iapAddressPhoto = null;
            target.iTextViewSender = null;
            target.iTextViewSendTime = null;
            target.iTextViewTaskType = null;
            target.iTextViewQuestionClassify = null;
            target.iTextViewBelongToArea = null;
            target.iTextView_requite_uploading = null;
            target.iTextViewEndTime = null;
            target.iTextViewOwnerName = null;
            target.iTextViewOwnerPhone = null;
            target.iTextViewSubscribeTime = null;
            target.iTextViewComplaintPeople = null;
            target.iTextViewAssistPeople = null;
            target.btnConfirm = null;
            target.firstSetUpTime = null;
            target.secondSetUpTime = null;
            // The anonymous callbacks hold the final target, so removing them stops these views
            // from keeping the activity reachable.
            this.btnConfirmView.setOnClickListener(null);
            this.btnConfirmView = null;

            this.workPlanView.setOnClickListener(null);
            this.workPlanView = null;
        }
    }
}
