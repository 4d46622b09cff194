/*
 * Connects RobWorkSheetDetailActivity's view fields to the views of its layout and later
 * disconnects them. The constructor looks up each id under a source view and assigns the view to
 * the matching field. unbind() reverses this exactly once by setting every one of those fields
 * back to null.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.RobButton;

public class RobWorkSheetDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind(); a null value afterwards marks the binding as cleared.
   */
  private RobWorkSheetDetailActivity activity;

  @UiThread
  public RobWorkSheetDetailActivity_ViewBinding(RobWorkSheetDetailActivity activity) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RobWorkSheetDetailActivity_ViewBinding(RobWorkSheetDetailActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another class. The quoted field description goes into that message, so a failure names the
    // field.
    activity.iapAddressPhoto = Utils.findRequiredViewAsType(source, R.id.ipa_address_photo, "field 'iapAddressPhoto'", ItemAddressPhotoView.class);
    activity.iTextViewSender = Utils.findRequiredViewAsType(source, R.id.iTextView_sender, "field 'iTextViewSender'", ItemAllTextView.class);
    activity.iTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.iTextView_send_time, "field 'iTextViewSendTime'", ItemAllTextView.class);
    activity.iTextViewTaskType = Utils.findRequiredViewAsType(source, R.id.iTextView_task_type, "field 'iTextViewTaskType'", ItemAllTextView.class);
    activity.iTextViewQuestionClassify = Utils.findRequiredViewAsType(source, R.id.iTextView_question_classify, "field 'iTextViewQuestionClassify'", ItemAllTextView.class);
    activity.iTextViewBelongToArea = Utils.findRequiredViewAsType(source, R.id.iTextView_belong_to_area, "field 'iTextViewBelongToArea'", ItemAllTextView.class);
    activity.iTextViewRequiteUploading = Utils.findRequiredViewAsType(source, R.id.iTextView_requite_uploading, "field 'iTextViewRequiteUploading'", ItemAllTextView.class);
    activity.iTextViewOwnerName = Utils.findRequiredViewAsType(source, R.id.iTextView_owner_name, "field 'iTextViewOwnerName'", OneLineTextView.class);
    activity.iTextViewOwnerPhone = Utils.findRequiredViewAsType(source, R.id.iTextView_owner_phone, "field 'iTextViewOwnerPhone'", OneLineTextView.class);
    activity.oltvEndTime = Utils.findRequiredViewAsType(source, R.id.oltv_end_time, "field 'oltvEndTime'", OneLineTextView.class);
    activity.rbutton = Utils.findRequiredViewAsType(source, R.id.rbutton, "field 'rbutton'", RobButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobWorkSheetDetailActivity activity = this.activity;
    // A second unbind() finds activity already null and throws, so callers must unbind exactly
    // once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is cleared before the fields, so this object no longer holds the
    // activity. Nulling the fields then drops the activity's references to its views.
    this.activity = null;

    activity.iapAddressPhoto = null;
    activity.iTextViewSender = null;
    activity.iTextViewSendTime = null;
    activity.iTextViewTaskType = null;
    activity.iTextViewQuestionClassify = null;
    activity.iTextViewBelongToArea = null;
    activity.iTextViewRequiteUploading = null;
    activity.iTextViewOwnerName = null;
    activity.iTextViewOwnerPhone = null;
    activity.oltvEndTime = null;
    activity.rbutton = null;
  }
}
