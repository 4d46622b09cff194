/*
 * Connects the annotated fields of PublicProjectOrderDetailActivity to views in its layout and
 * routes two click handlers. The constructor looks up every bound view under a root view and
 * assigns each one to the activity. For the work plan row and the confirm button it also installs
 * a listener that forwards to the activity's onClick, and it keeps both views so unbind can detach
 * them. unbind reverses all of this and may run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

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

public class PublicProjectOrderDetailActivity_ViewBinding implements Unbinder {
    private PublicProjectOrderDetailActivity target;

    private View workPlanView;
    private View confirmView;

    @UiThread
    public PublicProjectOrderDetailActivity_ViewBinding(PublicProjectOrderDetailActivity target) {
        // With only the activity given, views are searched under its window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicProjectOrderDetailActivity_ViewBinding(final PublicProjectOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view is not of the expected class; the quoted text names the field in that
        // message.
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
        target.iTextViewAssistPeople = Utils.findRequiredViewAsType(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", OneLineTextView.class);
        // The view is fetched untyped first so that the same instance can be cast into the field
        // and also receive the listener.
        view = Utils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
        target.iTextViewWorkPlan = Utils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
        // Kept so unbind can remove the listener.
        workPlanView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick tells the two sources apart by view id.
                target.onClick(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
        target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", android.widget.Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicProjectOrderDetailActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the activity holds no views once unbound.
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
        target.iTextViewAssistPeople = null;
        target.iTextViewWorkPlan = null;
        target.titleBar = null;
        target.buttonConfirm = null;

        // Listeners are detached because they reference the activity through target, and the views
        // would otherwise keep holding them.
        workPlanView.setOnClickListener(null);
        workPlanView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
