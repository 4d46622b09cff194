/*
 * Looks up the views CustomerTagActivity uses under a root view, stores each in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor passes the
 * window's decor view as the root to the two-argument constructor, which does all the lookups.
 * Only the owner room number view gets a click listener. That listener forwards clicks to the
 * activity's roomNumberViewClick, and the view is kept in a field so unbind can detach the
 * listener. unbind works once per binding: the first call nulls the target, and a second call
 * throws.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class CustomerTagActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, and that null is what tells a
   * later unbind the bindings are already cleared.
   */
  private CustomerTagActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor. The other views are
   * reached through the activity's own fields.
   */
  private View roomNumberView;

  @UiThread
  public CustomerTagActivity_ViewBinding(CustomerTagActivity target) {
    // The decor view spans the whole window, so the activity's layout must already be set into the
    // window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerTagActivity_ViewBinding(final CustomerTagActivity target, View source) {
    this.target = target;

    // Holds the room number view between its lookup, the cast and the listener setup, so the field
    // and the listener use the same instance.
    View view;
    target.tvCancel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ll_layout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'",
        LinearLayout.class);
    target.rl_ed = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_ed, "field 'rl_ed'",
            RelativeLayout.class);
    target.ll_button = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'",
            LinearLayout.class);
    target.checkBoxUn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.checkbox_un_select, "field 'checkBoxUn'",
            CheckBox.class);
    target.checkBox = ButterKnifeUtils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkBox'",
            CheckBox.class);

    target.rlYeweihui = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_yeweihui, "field 'rlYeweihui'",
        RelativeLayout.class);
    target.llSusong = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_susong, "field 'llSusong'",
        RelativeLayout.class);
    target.etJiJie = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edit_input_text_yeweihui, "field 'etJiJie'",
        EditText.class);

    target.tvTag22 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_tag22, "field 'tvTag22'",
        TextView.class);
    target.etRenzhi = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edit_input_text_renzhi, "field 'etRenzhi'",
        EditText.class);
    target.tvTag4 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'",
        TextView.class);

    target.tvTag6 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tvTag6'",
        TextView.class);
    target.etTextQitaBeizhu = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edit_input_text_qita, "field 'etTextQitaBeizhu'",
        EditText.class);

    target.rlOtherB = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_other_b, "field 'rlOtherB'",
        RelativeLayout.class);


    // Found as a plain View first because it serves two uses, the typed field and the click
    // handler, and the label names both.
    view = ButterKnifeUtils.findRequiredView(source, R.id.itv_owner_room_number, "field 'itvOwnerRoomNumber' and method 'roomNumberViewClick'");
    target.itvOwnerRoomNumber = ButterKnifeUtils.castView(view, R.id.itv_owner_room_number, "field 'itvOwnerRoomNumber'", ItemTextWithArrowsView.class);
    roomNumberView = view;
    // The listener captures the final constructor parameter rather than reading this.target, so it
    // does not depend on the binding's field being set.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.roomNumberViewClick();
      }
    });
    target.iTextViewVisitedActionOwnerName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_owner_name, "field 'iTextViewVisitedActionOwnerName'", ItemAllTextView.class);
    target.iTextViewVisitedActionPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_visited_action_phone, "field 'iTextViewVisitedActionPhone'", ItemAllTextView.class);
    target.recyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.itvTagType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_tag_type, "field 'itvTagType'", ItemTextWithArrowsView.class);
    target.itvCustomerType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_customer_type, "field 'itvCustomerType'", ItemTextWithArrowsView.class);
    target.iTextViewBusMsg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iTextView_bus_msg, "field 'iTextViewBusMsg'", ItemEditTextView.class);

    target.editInputText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.edit_input_text, "field 'editInputText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTagActivity target = this.target;
    // The first unbind nulls this.target, so any later call fails here instead of clearing an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding counts as unbound, while the rest of the
    // method keeps working through the local copy.
    this.target = null;

    target.itvOwnerRoomNumber = null;
    target.iTextViewVisitedActionOwnerName = null;
    target.iTextViewVisitedActionPhone = null;
    target.recyclerView = null;
    target.itvTagType = null;
    target.itvCustomerType = null;
    target.iTextViewBusMsg = null;

    target.editInputText = null;
    target.tvCancel = null;
    target.tvSure = null;

    target.ll_layout = null;
    target.rl_ed = null;
    target.ll_button = null;
    target.checkBoxUn = null;
    target.checkBox = null;

    target.rlYeweihui = null;
    target.llSusong = null;
    target.etJiJie = null;

    target.tvTag22 = null;
    target.etRenzhi = null;

    target.tvTag4 = null;
    target.tvTag6 = null;

    target.etTextQitaBeizhu = null;

    target.rlOtherB = null;

    // Detaches the listener before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    roomNumberView.setOnClickListener(null);
    roomNumberView = null;
  }
}
