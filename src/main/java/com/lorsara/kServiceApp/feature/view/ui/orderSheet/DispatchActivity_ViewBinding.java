/*
 * Connects a DispatchActivity to its layout: the constructor finds seventeen views by resource id
 * in a source view and stores each one in a field of the activity. Seven of them also get a click
 * listener that passes the clicked view to the activity's onClick. Those seven views are kept here
 * so that unbind can null every activity field and detach their listeners. unbind can run only
 * once; a second call throws.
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
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class DispatchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private DispatchActivity target;

  /**
   * The seven clickable views are held only so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View questionClassifyView;
  private View subscribeTimeView;
  private View assistPeopleView;
  private View respondentView;
  private View personLiableView;
  private View workPlanView;
  private View requireTimeView;

  @UiThread
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View, so the same object can get the
    // listener after the typed field has been assigned.
    View view;
    target.iTextViewSender = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
    target.ipaAddressPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'ipaAddressPhoto'", ItemAddressPhotoView.class);
    target.iTextViewSendTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
    target.iTextViewTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    // Clickable views are first found as plain Views and then cast into the field, because the
    // listener goes on the View and the reference is kept in questionClassifyView for unbind.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify' and method 'onClick'");
    target.iTextViewQuestionClassify = ButterKnifeUtils.castView(view, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemOneLineShowRightSideView.class);
    questionClassifyView = view;
    // target is final so the anonymous listener can capture it; all seven listeners call the same
    // onClick, which has to tell them apart by the View it receives.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iTextViewBelongToArea = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
    target.itsvRequiteUploading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itsv_requite_uploading, "field 'itsvRequiteUploading'", ItemRadioSelectView.class);
    target.iTextViewOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", ItemEditTextView.class);
    target.iTextViewOwnerPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", ItemEditTextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime' and method 'onClick'");
    target.iTextViewSubscribeTime = ButterKnifeUtils.castView(view, R.id.iTextView_subscribe_time, "field 'iTextViewSubscribeTime'", ItemOneLineShowRightSideView.class);
    subscribeTimeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople' and method 'onClick'");
    target.iTextViewAssistPeople = ButterKnifeUtils.castView(view, R.id.iTextView_assist_people, "field 'iTextViewAssistPeople'", ItemOneLineShowRightSideView.class);
    assistPeopleView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_Respondent, "field 'iTextViewRespondent' and method 'onClick'");
    target.iTextViewRespondent = ButterKnifeUtils.castView(view, R.id.iTextView_Respondent, "field 'iTextViewRespondent'", ItemOneLineShowRightSideView.class);
    respondentView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_Person_liable, "field 'iTextViewPersonLiable' and method 'onClick'");
    target.iTextViewPersonLiable = ButterKnifeUtils.castView(view, R.id.iTextView_Person_liable, "field 'iTextViewPersonLiable'", ItemOneLineShowRightSideView.class);
    personLiableView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
    target.iTextViewWorkPlan = ButterKnifeUtils.castView(view, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
    workPlanView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iTextView_require_time, "field 'iTextViewRequireTime' and method 'onClick'");
    // Unlike the other six clickable fields, this one is cast to OneLineTextView, so its layout
    // element must be of that type.
    target.iTextViewRequireTime = ButterKnifeUtils.castView(view, R.id.iTextView_require_time, "field 'iTextViewRequireTime'", OneLineTextView.class);
    requireTimeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.btnConfirmDistribution = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_confirm_distribution, "field 'btnConfirmDistribution'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fires on any later call.
    this.target = null;

    target.iTextViewSender = null;
    target.ipaAddressPhoto = null;
    target.iTextViewSendTime = null;
    target.iTextViewTaskType = null;
    target.iTextViewQuestionClassify = null;
    target.iTextViewBelongToArea = null;
    target.itsvRequiteUploading = null;
    target.iTextViewOwnerName = null;
    target.iTextViewOwnerPhone = null;
    target.iTextViewSubscribeTime = null;
    target.iTextViewAssistPeople = null;
    target.iTextViewRespondent = null;
    target.iTextViewPersonLiable = null;
    target.iTextViewWorkPlan = null;
    target.iTextViewRequireTime = null;
    target.titleBar = null;
    target.btnConfirmDistribution = null;

    // Listeners are detached so that the views stop holding the anonymous callbacks, which capture
    // the activity.
    questionClassifyView.setOnClickListener(null);
    questionClassifyView = null;
    subscribeTimeView.setOnClickListener(null);
    subscribeTimeView = null;
    assistPeopleView.setOnClickListener(null);
    assistPeopleView = null;
    respondentView.setOnClickListener(null);
    respondentView = null;
    personLiableView.setOnClickListener(null);
    personLiableView = null;
    workPlanView.setOnClickListener(null);
    workPlanView = null;
    requireTimeView.setOnClickListener(null);
    requireTimeView = null;
  }
}
