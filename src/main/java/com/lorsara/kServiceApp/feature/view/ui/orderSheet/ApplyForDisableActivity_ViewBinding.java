/*
 * ButterKnife-style binding for ApplyForDisableActivity. The constructor finds the describe widget
 * and the confirm button in the given view, or in the window's decor view by default, and writes
 * them into the activity's fields. unbind clears those fields and the stored target.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import binding.ButterKnifeUtils;

public class ApplyForDisableActivity_ViewBinding implements Unbinder {
  private ApplyForDisableActivity target;

  @UiThread
  public ApplyForDisableActivity_ViewBinding(ApplyForDisableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForDisableActivity_ViewBinding(ApplyForDisableActivity target, View source) {
    this.target = target;

    target.itwdCompleteDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwd_complete_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribePhotoView.class);
    target.buttonConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForDisableActivity target = this.target;
    // Unbind works once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itwdCompleteDescribe = null;
    target.buttonConfirm = null;
  }
}
