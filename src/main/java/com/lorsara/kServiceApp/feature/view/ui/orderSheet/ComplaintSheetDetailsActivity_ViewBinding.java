/*
 * Connects ComplaintSheetDetailsActivity to its layout. The constructor looks up each view the
 * activity uses by id in the source view, casts it to the field's type and stores it directly in
 * the activity's field. It also attaches click listeners to the work plan row and the two approval
 * buttons, all forwarding to the activity's onClick. The three clickable views are kept here so
 * unbind can detach their listeners. unbind clears the stored target first, so a second call
 * throws instead of running twice, and then nulls every field it set.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

/**
 * Holds the bound activity between the constructor and unbind; null after unbind.
 */
public class ComplaintSheetDetailsActivity_ViewBinding implements Unbinder {
  private ComplaintSheetDetailsActivity target;

  /**
   * The three views given click listeners, kept only so unbind can remove those listeners.
   */
  private View viewWorkPlan;

  private View viewPass;

  private View viewNotPass;

  /**
   * Uses the activity window's decor view as the search root, so every id must exist in the
   * activity's own layout.
   */
  @UiThread
  public ComplaintSheetDetailsActivity_ViewBinding(ComplaintSheetDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly on the target, which is why the activity's bound fields are
   * package-private rather than private.
   */
  @UiThread
  public ComplaintSheetDetailsActivity_ViewBinding(final ComplaintSheetDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field, and for clickable views also the method,
    // that the view serves.
    target.iapAddressPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
    target.iTextViewSender = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
    target.iTextViewSendTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
    target.iTextViewTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    target.iTextViewQuestionClassify = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
    target.iTextViewBelongToArea = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
    target.iTextViewRequiteUploading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextViewRequiteUploading'", ItemAllTextView.class);
    target.iTextViewComplaintOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_owner_name, "field 'iTextViewComplaintOwnerName'", OneLineTextView.class);
    target.iTextViewComplaintOwnerPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_owner_phone, "field 'iTextViewComplaintOwnerPhone'", OneLineTextView.class);
    target.iTextViewSubscribeTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", OneLineTextView.class);
    target.iTextViewComplaintPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_people, "field 'iTextViewComplaintPeople'", OneLineTextView.class);
    target.iTextViewAssistPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", OneLineTextView.class);
    // Clickable views are first found as plain views and then cast, so the same view object is
    // both stored in the field and given a listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
    target.iTextViewWorkPlan = ButterKnifeUtils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
    viewWorkPlan = view;
    // Forwards the click to onClick, which picks the action by view id; all three listeners share
    // that one handler.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iTextViewEndTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_end_time, "field 'iTextViewEndTime'", OneLineTextView.class);
    target.iTextViewCompleteTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complete_time, "field 'iTextViewCompleteTime'", OneLineTextView.class);
    target.iTextViewComplaintOrderApplicationTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_order_application_time, "field 'iTextViewComplaintOrderApplicationTime'", OneLineTextView.class);
    target.iTextViewComplaintOrderApprovalStatus = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_complaint_order_approval_status, "field 'iTextViewComplaintOrderApprovalStatus'", OneLineTextView.class);
    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // rlBtn is stored as a plain View, with no cast.
    target.rlBtn = ButterKnifeUtils.findRequiredView(source, R.id.rl_btn, "field 'rlBtn'");
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onClick'");
    target.btnPass = ButterKnifeUtils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    viewPass = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_not_pass, "field 'btnNotPass' and method 'onClick'");
    target.btnNotPass = ButterKnifeUtils.castView(view, R.id.btn_not_pass, "field 'btnNotPass'", Button.class);
    viewNotPass = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintSheetDetailsActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw IllegalStateException rather
    // than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iapAddressPhoto = null;
    target.iTextViewSender = null;
    target.iTextViewSendTime = null;
    target.iTextViewTaskType = null;
    target.iTextViewQuestionClassify = null;
    target.iTextViewBelongToArea = null;
    target.iTextViewRequiteUploading = null;
    target.iTextViewComplaintOwnerName = null;
    target.iTextViewComplaintOwnerPhone = null;
    target.iTextViewSubscribeTime = null;
    target.iTextViewComplaintPeople = null;
    target.iTextViewAssistPeople = null;
    target.iTextViewWorkPlan = null;
    target.iTextViewEndTime = null;
    target.iTextViewCompleteTime = null;
    target.iTextViewComplaintOrderApplicationTime = null;
    target.iTextViewComplaintOrderApprovalStatus = null;
    target.titleBar = null;
    target.rlBtn = null;
    target.btnPass = null;
    target.btnNotPass = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    viewWorkPlan.setOnClickListener(null);
    viewWorkPlan = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewNotPass.setOnClickListener(null);
    viewNotPass = null;
  }
}
