/*
 * Connects DispatchDetailActivity's fields to the views in its layout and routes taps on two of
 * them to the activity's onClick; unbind undoes all of this. The one-argument constructor searches
 * the whole window through its decor view, and the two-argument one searches the given root. Each
 * field is looked up by its view id with a required check. The work plan row and the
 * invalid-application button are also kept here, so unbind can detach their listeners.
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

public class DispatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its guard, so bindings can be cleared only once.
   */
  private DispatchDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View workPlanView;

  /**
   * Kept for the same reason as workPlanView, for the invalid-application button.
   */
  private View invalidApplicationView;

  @UiThread
  public DispatchDetailActivity_ViewBinding(DispatchDetailActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchDetailActivity_ViewBinding(final DispatchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iapAddressPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
    target.iTextViewSender = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
    target.iTextViewSendTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
    target.iTextViewTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    target.iTextViewQuestionClassify = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
    target.iTextViewBelongToArea = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
    target.iTextViewRequiteUploading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextViewRequiteUploading'", ItemAllTextView.class);
    target.iTextViewOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", OneLineTextView.class);
    target.iTextViewOwnerPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", OneLineTextView.class);
    target.iTextViewSubscribeTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", OneLineTextView.class);
    target.iTextViewRequireTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_require_time, "field 'iTextViewRequireTime'", OneLineTextView.class);
    target.iTextViewPersonLiable = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_Person_liable, "field 'iTextViewPersonLiable'", OneLineTextView.class);
    target.iTextViewAssistPeople = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", OneLineTextView.class);
    target.iTextViewRespondent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_Respondent, "field 'iTextViewRespondent'", OneLineTextView.class);
    // Fetched as a plain View first because it serves twice: castView checks its type for the
    // field, and the same view gets the click listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
    target.iTextViewWorkPlan = ButterKnifeUtils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
    workPlanView = view;
    // Forwards the tapped view itself, so the activity's onClick tells the two sources apart by
    // view id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setUpTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_setup_time, "field 'setUpTime'", OneLineTextView.class);
    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The same find, cast and listen sequence as the work plan row, for the invalid-application
    // button.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_invalid_application, "field 'btnInvalidApplication' and method 'onClick'");
    target.btnInvalidApplication = ButterKnifeUtils.castView(view, R.id.btn_invalid_application, "field 'btnInvalidApplication'", Button.class);
    invalidApplicationView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call hits the null check and throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DispatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.setUpTime = null;
    target.titleBar = null;
    target.btnInvalidApplication = null;

    // Removing the listeners drops the callbacks that still refer to the activity through target.
    workPlanView.setOnClickListener(null);
    workPlanView = null;
    invalidApplicationView.setOnClickListener(null);
    invalidApplicationView = null;
  }
}
