/*
 * Binds DelayApprovalActivity's reason field and submit button from the layout and routes button
 * clicks to submit. The button view is kept so unbind can remove its listener after clearing the
 * target, which makes a second unbind throw.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeNoPhotoView;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class DelayApprovalActivity_ViewBinding implements Unbinder {
  private DelayApprovalActivity target;

  private View viewSubmit;

  @UiThread
  public DelayApprovalActivity_ViewBinding(DelayApprovalActivity target) {
    // The search root is the window's decor view, so both ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayApprovalActivity_ViewBinding(final DelayApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.disagreeContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwdnpv_disagree_reason, "field 'disagreeContent'", ItemTextWriteDescribeNoPhotoView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = ButterKnifeUtils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Each click calls submit, which does its own empty-reason check before anything is sent.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disagreeContent = null;
    target.btnSubmit = null;

    // Dropping the listener stops the button from holding a reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
