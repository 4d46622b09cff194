/*
 * Binds the title bar and pager of WorkItemActivity by view id, and clears them again on unbind.
 * The one-argument constructor looks them up in the activity's window decor view; a missing or
 * wrongly typed view fails at bind time with the field name in the message.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class WorkItemActivity_ViewBinding implements Unbinder {
  private WorkItemActivity target;

  @UiThread
  public WorkItemActivity_ViewBinding(WorkItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkItemActivity_ViewBinding(WorkItemActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewpager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkItemActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewpager = null;
  }
}
