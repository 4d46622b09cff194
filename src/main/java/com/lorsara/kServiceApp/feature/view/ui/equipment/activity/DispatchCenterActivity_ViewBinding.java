/*
 * Binds DispatchCenterActivity's titleBar and viewpager to the views with ids title_bar and
 * viewPager, searching the window's decor view unless another root is given. unbind sets both
 * fields back to null. It is single-use: once it has cleared activity, another call throws
 * IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class DispatchCenterActivity_ViewBinding implements Unbinder {
  private DispatchCenterActivity activity;

  @UiThread
  public DispatchCenterActivity_ViewBinding(DispatchCenterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DispatchCenterActivity_ViewBinding(DispatchCenterActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = ButterKnifeUtils.findRequiredView(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    activity.viewpager = ButterKnifeUtils.findRequiredView(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchCenterActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the held activity before clearing its fields is what lets a second unbind be
    // detected.
    this.activity = null;

    activity.titleBar = null;
    // After this, the activity's view fields are null, so later code that touches titleBar or
    // viewpager would throw NullPointerException.
    activity.viewpager = null;
  }
}
