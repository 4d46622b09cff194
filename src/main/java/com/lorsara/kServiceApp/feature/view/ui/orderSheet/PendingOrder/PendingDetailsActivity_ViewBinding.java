/*
 * Connects PendingDetailsActivity's view fields to the widgets of its layout and routes clicks
 * back to it. The constructor looks up each widget by resource id under the source view, casts it
 * to the field's type and stores it on the activity. Five views (the work plan row, the reported
 * text, and the commit, disagree and agree buttons) also get a ClickCallback that forwards to the
 * activity's single onClick method, and this object keeps those views in its own fields. unbind
 * reverses all of this once: it nulls every bound field and detaches the five listeners, and any
 * later call throws.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

/**
 * Holds the activity only between construction and unbind; target being null after unbind is how a
 * repeated unbind is detected.
 */
public class PendingDetailsActivity_ViewBinding implements Unbinder {
  private PendingDetailsActivity target;

  /**
   * Untyped references to the clickable views, kept apart from the activity's typed fields so
   * unbind can still reach them after those fields are nulled.
   */
  private View iTextViewWorkPlanView;
  private View textViewReportedView;
  private View btnCommitView;
  private View btnDisAgreeView;
  private View btnAgreeView;

  @UiThread
  public PendingDetailsActivity_ViewBinding(PendingDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window; the activity's content view must already be set, or the ids will not be under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingDetailsActivity_ViewBinding(final PendingDetailsActivity target, View source) {
    this.target = target;

    // Each lookup passes the id, a description naming the field (and, for clickable views, the
    // click method) and the expected class; the activity field must accept that class.
    target.iapAddressPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
    target.iTextViewSender = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
    target.iTextViewSendTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
    target.iTextViewTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    target.iTextViewQuestionClassify = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
    target.iTextViewBelongToArea = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
    target.iTextView_requite_uploading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextView_requite_uploading'", ItemAllTextView.class);
    target.iTextViewOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", ItemAllTextView.class);
    target.iTextViewOwnerPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", ItemAllTextView.class);
    // Subscribe and end times are bound as ItemEditTextView while the rows around them are
    // ItemAllTextView; the class given here must match both the widget in the layout and the field
    // type.
    target.iTextViewSubscribeTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", ItemEditTextView.class);
    target.iTextViewComplaintPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_people, "field 'iTextViewComplaintPeople'", OneLineTextView.class);
    target.iTextViewAssistPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", ItemOneLineShowRightSideView.class);
    View view;
    // Clickable views are first found as a plain View so the untyped reference can be kept for
    // unbind, then cast separately for the activity field.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
    target.iTextViewWorkPlan = ButterKnifeUtils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
    iTextViewWorkPlanView = view;
    // All five clickable views forward to the same target.onClick, so the activity has to tell
    // them apart by the clicked view, such as by its id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iTextViewRequiteSatisfaction = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_satisfaction, "field 'iTextViewRequiteSatisfaction'", ItemSelectView.class);
    target.iTextViewEndTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_end_time, "field 'iTextViewEndTime'", ItemEditTextView.class);
    target.itwdCompleteDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwd_complete_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribePhotoView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_reported, "field 'textViewReported' and method 'onClick'");
    target.textViewReported = ButterKnifeUtils.castView(view, R.id.textView_reported, "field 'textViewReported'", TextView.class);
    textViewReportedView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // btnSave is bound without a click listener, unlike btnCommit below, so its clicks are not
    // routed to onClick from here.
    target.btnSave = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = ButterKnifeUtils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisAgree' and method 'onClick'");
    target.btnDisAgree = ButterKnifeUtils.castView(view, R.id.btn_disagree, "field 'btnDisAgree'", Button.class);
    btnDisAgreeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = ButterKnifeUtils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // llAuditor receives the View returned by the lookup directly, with no class check, so its
    // field only needs to accept a View.
    target.llAuditor = ButterKnifeUtils.findRequiredView(source, R.id.ll_auditor, "field 'llAuditor'");
    target.iTextViewSubmitTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_submit_time, "field 'iTextViewSubmitTime'", OneLineTextView.class);
    target.iTextViewDelayTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_delay_time, "field 'iTextViewDelayTime'", OneLineTextView.class);
    target.applicationReasons = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatw_application_Reasons, "field 'applicationReasons'", ItemAllTextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PendingDetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work; the local copy carries the rest of the method.
    this.target = null;

    // Nulling the fields releases the activity's references to the layout's widgets; any binding
    // added in the constructor needs a matching line here.
    target.iapAddressPhoto = null;
    target.iTextViewSender = null;
    target.iTextViewSendTime = null;
    target.iTextViewTaskType = null;
    target.iTextViewQuestionClassify = null;
    target.iTextViewBelongToArea = null;
    target.iTextView_requite_uploading = null;
    target.iTextViewOwnerName = null;
    target.iTextViewOwnerPhone = null;
    target.iTextViewSubscribeTime = null;
    target.iTextViewComplaintPeople = null;
    target.iTextViewAssistPeople = null;
    target.iTextViewWorkPlan = null;
    target.iTextViewRequiteSatisfaction = null;
    target.iTextViewEndTime = null;
    target.itwdCompleteDescribe = null;
    target.textViewReported = null;
    target.titleBar = null;
    target.btnSave = null;
    target.btnCommit = null;
    target.btnDisAgree = null;
    target.btnAgree = null;
    target.llAuditor = null;
    target.iTextViewSubmitTime = null;
    target.iTextViewDelayTime = null;
    target.applicationReasons = null;

    // Removing each listener detaches the anonymous callback, which holds the activity, from its
    // view; nulling the view field then leaves this object holding nothing.
    iTextViewWorkPlanView.setOnClickListener(null);
    iTextViewWorkPlanView = null;
    textViewReportedView.setOnClickListener(null);
    textViewReportedView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnDisAgreeView.setOnClickListener(null);
    btnDisAgreeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
