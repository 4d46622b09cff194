package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

/**
 * Besides the target, keeps the two clickable views because unbind needs them to remove their
 * listeners after the activity's fields are cleared.
 */
public class TodoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private TodoDetailsActivity target;

  /**
   * Held only so unbind can reach this view after target.iTextViewAssistPeople has been nulled.
   */
  private View assistPeopleView;

  private View workPlanView;

  @UiThread
  public TodoDetailsActivity_ViewBinding(TodoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodoDetailsActivity_ViewBinding(final TodoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field text only goes into that error message.
    target.iapAddressPhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
    target.iTextViewSender = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
    target.iTextViewSendTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
    target.iTextViewTaskType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    target.iTextViewQuestionClassify = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
    target.iTextViewBelongToArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
    target.iTextView_requite_uploading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextView_requite_uploading'", ItemAllTextView.class);
    target.iTextViewOwnerName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", ItemAllTextView.class);
    target.iTextViewOwnerPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", ItemAllTextView.class);
    target.iTextViewSubscribeTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", OneLineTextView.class);
    target.iTextViewComplaintPeople = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_complaint_people, "field 'iTextViewComplaintPeople'", OneLineTextView.class);
    // Clickable rows are found as a plain View first, so that one instance can be cast into the
    // field, kept for unbind and given a listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople' and method 'onClick'");
    target.iTextViewAssistPeople = butterknife.internal.Utils.castView(view, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", ItemOneLineShowRightSideView.class);
    assistPeopleView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows call the same onClick, so the activity has to tell them apart by the clicked
        // view's id.
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
    target.iTextViewWorkPlan = butterknife.internal.Utils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
    workPlanView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iTextViewRequiteSatisfaction = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_requite_satisfaction, "field 'iTextViewRequiteSatisfaction'", ItemSelectView.class);
    target.iTextViewEndTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iTextView_end_time, "field 'iTextViewEndTime'", ItemAllTextView.class);
    target.itwdCompleteDescribe = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itwd_complete_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribePhotoView.class);
    target.textViewReported = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView_reported, "field 'textViewReported'", TextView.class);
    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is nulled before the widget fields are cleared; a second
    // call finds null and throws instead of clearing twice.
    TodoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The anonymous listeners hold the activity through target, so removing them stops these views
    // from keeping the activity reachable.
    assistPeopleView.setOnClickListener(null);
    assistPeopleView = null;
    workPlanView.setOnClickListener(null);
    workPlanView = null;
  }
}
