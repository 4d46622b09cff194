/*
 * Connects VisitedDetailsActivity's annotated fields to views in its layout and wires the
 * signature image's click to showImage. The constructor looks up each required view by id, and the
 * description string is used in the failure if a view is missing or has the wrong type. unbind
 * reverses all of it in one pass: it nulls the fields, removes the click listener and drops the
 * binding's own references.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;

/**
 * 访客详情
 */
public class VisitedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active. unbind sets it to null and uses that as the marker that
   * cleanup already ran.
   */
  private VisitedDetailsActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach the view to remove its
   * listener after that field is nulled.
   */
  private View ivOwnerSignatureView;

  @UiThread
  public VisitedDetailsActivity_ViewBinding(VisitedDetailsActivity target) {
    // Binding from the decor view searches the whole window, so this constructor needs the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitedDetailsActivity_ViewBinding(final VisitedDetailsActivity target, View source) {
    this.target = target;

    target.iapvAddressPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iapv_address_photo, "field 'iapvAddressPhoto'", ItemAddressPhotoView.class);
    target.iTextViewVisitedActionOwnerRoomNumber = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_owner_room_number, "field 'iTextViewVisitedActionOwnerRoomNumber'", ItemAllTextView.class);
    target.iTextViewVisitedActionOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_owner_name, "field 'iTextViewVisitedActionOwnerName'", ItemAllTextView.class);
    target.iTextViewVisitedActionPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_phone, "field 'iTextViewVisitedActionPhone'", ItemAllTextView.class);
    target.itemEditTextViewVisitedActionVisitingParty = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iEditText_visited_action_visiting_party, "field 'itemEditTextViewVisitedActionVisitingParty'", ItemEditTextView.class);
    target.itemEditTextViewVisitedActionVisitingPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iEditText_visited_action_visiting_phone, "field 'itemEditTextViewVisitedActionVisitingPhone'", ItemEditTextView.class);
    target.iTextViewVisitedActionTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_time, "field 'iTextViewVisitedActionTime'", ItemAllTextView.class);
    target.iTextViewRequiteSatisfaction = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_requite_satisfaction, "field 'iTextViewRequiteSatisfaction'", OneLineTextView.class);
    target.tvQuestionList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_question_list, "field 'tvQuestionList'", TextView.class);
    target.rvQuestionList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", RecyclerView.class);
    View view;
    // The signature view is looked up once and used twice: it is cast into the ImageView field and
    // given the click listener. That is why the description names both the field and the method.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_owner_signature, "field 'ivOwnerSignature' and method 'showImage'");
    target.ivOwnerSignature = ButterKnifeUtils.castRequiredView(view, R.id.iv_owner_signature, "field 'ivOwnerSignature'", ImageView.class);
    ivOwnerSignatureView = view;
    // Each tap on the signature image calls the activity's showImage.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.showImage();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VisitedDetailsActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iapvAddressPhoto = null;
    target.iTextViewVisitedActionOwnerRoomNumber = null;
    target.iTextViewVisitedActionOwnerName = null;
    target.iTextViewVisitedActionPhone = null;
    target.itemEditTextViewVisitedActionVisitingParty = null;
    target.itemEditTextViewVisitedActionVisitingPhone = null;
    target.iTextViewVisitedActionTime = null;
    target.iTextViewRequiteSatisfaction = null;
    target.tvQuestionList = null;
    target.rvQuestionList = null;
    target.ivOwnerSignature = null;

    // The anonymous callback captures the activity, so its listener is cleared before the view
    // reference is dropped.
    ivOwnerSignatureView.setOnClickListener(null);
    ivOwnerSignatureView = null;
  }
}
