/*
 * Binds AuditCenterActivity's titleBar to the view with id title_bar, searching the window's decor
 * view unless another root is given, and clears the field on unbind. unbind works only once: a
 * second call finds activity null and throws IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class AuditCenterActivity_ViewBinding implements Unbinder {
  private AuditCenterActivity activity;

  @UiThread
  public AuditCenterActivity_ViewBinding(AuditCenterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AuditCenterActivity_ViewBinding(AuditCenterActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = ButterKnifeUtils.findRequiredView(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditCenterActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the field is what makes a repeated unbind detectable.
    this.activity = null;

    activity.titleBar = null;
  }
}
