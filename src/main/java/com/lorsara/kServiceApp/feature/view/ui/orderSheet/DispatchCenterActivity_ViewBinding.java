/*
 * Binds DispatchCenterActivity's title bar and ViewPager fields to the views with those ids;
 * unbind clears both fields and throws if called a second time.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import binding.ButterKnifeUtils;

public class DispatchCenterActivity_ViewBinding implements Unbinder {
  private DispatchCenterActivity target;

  @UiThread
  public DispatchCenterActivity_ViewBinding(DispatchCenterActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchCenterActivity_ViewBinding(DispatchCenterActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any repeated unbind.
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
