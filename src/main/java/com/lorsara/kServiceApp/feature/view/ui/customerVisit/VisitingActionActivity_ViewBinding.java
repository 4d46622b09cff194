/*
 * Binds VisitingActionActivity's annotated fields to views in its layout and attaches click
 * handlers to three of them. The room-number row calls roomNumberViewClick, the time row calls
 * showSelectTime and the feedback text calls feedBack. Each required view is looked up by id, and
 * a description is used in the failure if the view is missing or has the wrong type. The three
 * clickable views are kept in their own fields so that unbind can remove their listeners after
 * nulling every bound field. target serves as the bound or unbound flag.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

/**
 * 访客行动
 */
public class VisitingActionActivity_ViewBinding implements Unbinder {
  private VisitingActionActivity target;

  /**
   * The same view as itvOwnerRoomNumber, held here so its listener can be detached in unbind.
   * timeView and feedbackView play the same role for their rows.
   */
  private View roomNumberView;

  private View timeView;

  private View feedbackView;

  @UiThread
  public VisitingActionActivity_ViewBinding(VisitingActionActivity target) {
    // Binding from the decor view searches the whole window, so the content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitingActionActivity_ViewBinding(final VisitingActionActivity target, View source) {
    this.target = target;

    // The hand-write image and the confirm button are bound as fields only; no click handler is
    // attached to them here.
    target.ivHandWrite = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_handWrite, "field 'ivHandWrite'", ImageView.class);
    View view;
    // The shared local view is reused for each clickable view in turn: it is found, cast into its
    // field, stored in its own field and then given a listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.itv_owner_room_number, "field 'itvOwnerRoomNumber' and method 'roomNumberViewClick'");
    target.itvOwnerRoomNumber = ButterKnifeUtils.castRequiredView(view, R.id.itv_owner_room_number, "field 'itvOwnerRoomNumber'", ItemTextWithArrowsView.class);
    roomNumberView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.roomNumberViewClick();
      }
    });
    target.iTextViewVisitedActionOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_owner_name, "field 'iTextViewVisitedActionOwnerName'", ItemAllTextView.class);
    target.iTextViewVisitedActionPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_phone, "field 'iTextViewVisitedActionPhone'", ItemAllTextView.class);
    target.itemEditTextViewVisitedActionVisitingParty = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iEditText_visited_action_visiting_party, "field 'itemEditTextViewVisitedActionVisitingParty'", ItemEditTextView.class);
    target.itemEditTextViewVisitedActionVisitingPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iEditText_visited_action_visiting_phone, "field 'itemEditTextViewVisitedActionVisitingPhone'", ItemEditTextView.class);
    // The time row is an arrow text view, and a tap on it calls showSelectTime.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iolsrsv_visited_action_time, "field 'iolsrsvVisitedActionTime' and method 'showSelectTime'");
    target.iolsrsvVisitedActionTime = ButterKnifeUtils.castRequiredView(view, R.id.iolsrsv_visited_action_time, "field 'iolsrsvVisitedActionTime'", ItemTextWithArrowsView.class);
    timeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.showSelectTime();
      }
    });
    target.itwdpvVisitedDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwdpv_visited_describe, "field 'itwdpvVisitedDescribe'", ItemTextWriteDescribePhotoView.class);
    target.tvQuestionList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_question_list, "field 'tvQuestionList'", TextView.class);
    target.rvQuestionList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", RecyclerView.class);
    // Here the satisfaction row is an ItemSelectView, while the details screen binds the same id
    // as a OneLineTextView.
    target.iTextViewRequiteSatisfaction = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_satisfaction, "field 'iTextViewRequiteSatisfaction'", ItemSelectView.class);
    target.confirmBtn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_confirm_distribution, "field 'confirmBtn'", Button.class);
    // The feedback text is the third clickable view; a tap on it calls feedBack.
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_feedback_question, "field 'tvFeedbackQuestion' and method 'feedBack'");
    target.tvFeedbackQuestion = ButterKnifeUtils.castRequiredView(view, R.id.tv_feedback_question, "field 'tvFeedbackQuestion'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VisitingActionActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHandWrite = null;
    target.itvOwnerRoomNumber = null;
    target.iTextViewVisitedActionOwnerName = null;
    target.iTextViewVisitedActionPhone = null;
    target.itemEditTextViewVisitedActionVisitingParty = null;
    target.itemEditTextViewVisitedActionVisitingPhone = null;
    target.iolsrsvVisitedActionTime = null;
    target.itwdpvVisitedDescribe = null;
    target.tvQuestionList = null;
    target.rvQuestionList = null;
    target.iTextViewRequiteSatisfaction = null;
    target.confirmBtn = null;
    target.tvFeedbackQuestion = null;

    // Each stored view loses its listener before its reference is dropped. The callbacks capture
    // the activity, so listeners left in place would keep it reachable from the views.
    roomNumberView.setOnClickListener(null);
    roomNumberView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
